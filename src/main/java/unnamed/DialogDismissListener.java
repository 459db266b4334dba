package unnamed;

import android.app.Dialog;
import android.view.View;

// Close buttons of the dialogs; id tells which dialog, and each one is dismissed.
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int id;

    public DialogDismissListener(Dialog dialog, int id) {
        this.dialog = dialog;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
