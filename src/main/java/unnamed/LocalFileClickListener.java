/*
 * Dismisses its dialog, then starts a GET_CONTENT request limited to video content, tagged with
 * MainActivity.REQUEST_CODE so the activity can tell the result apart from others.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.example.diyvod.MainActivity;

// Asks the system for a video file; MainActivity.onActivityResult plays it.
public final class LocalFileClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final MainActivity activity;

    public LocalFileClickListener(Dialog dialog, MainActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        // CATEGORY_OPENABLE limits the picker to items that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, MainActivity.REQUEST_CODE);
    }
}
