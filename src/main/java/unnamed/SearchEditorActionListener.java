/*
 * Turns the keyboard's search action into the same submit that ItemClickListener id 1 performs, so
 * trimming and the blank check live in one place.
 */
package unnamed;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.example.diyvod.MainActivity;

// The keyboard's search action submits the search dialog as its button does.
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;
    public final SearchDialogViews views;
    public final Dialog dialog;

    public SearchEditorActionListener(MainActivity activity, SearchDialogViews views, Dialog dialog) {
        this.activity = activity;
        this.views = views;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other actions return false, leaving them to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        new ItemClickListener(activity, views, dialog, 1).onClick(view);
        // true consumes the action even when a blank keyword was rejected.
        return true;
    }
}
