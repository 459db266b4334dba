/*
 * Sets a dialog's size once it is shown: for id 0 it gets 90% of the screen width with wrapping
 * height through MainActivity.setDialogWidth, and any other id leaves the size unchanged.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import com.example.diyvod.MainActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;
    public final MainActivity activity;
    public final int id;

    public DialogShowListener(Dialog dialog, MainActivity activity, int id) {
        this.dialog = dialog;
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // id 0: the about dialog
        if (id == 0) {
            activity.setDialogWidth(dialog, 0.9f);
        }
    }
}
