/*
 * Keeps the root and the text field that ItemClickListener reads for ids 1 and 3; the buttons
 * given to either constructor are accepted but not stored.
 */
package unnamed;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

// The views of dialog_search, or in the five-argument form of dialog_external.
public final class SearchDialogViews {
    public final LinearLayout root;
    public final EditText editText;

    public SearchDialogViews(LinearLayout root, ImageButton closeButton, TextView submitButton, EditText editText) {
        this.root = root;
        this.editText = editText;
    }

    public SearchDialogViews(LinearLayout root, TextView exitButton, LinearLayout localFileButton, TextView playButton,
            EditText editText) {
        this.root = root;
        this.editText = editText;
    }
}
