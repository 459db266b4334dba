/*
 * Keeps the root, the list container and the empty-state text that MainActivity.bindSources fills
 * and shows; the add, close and test buttons and the scroll view passed in are not stored.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

// The views of dialog_interface_manager or dialog_api_manager.
public final class SubscriptionDialogViews {
    public final LinearLayout root;
    public final LinearLayout listContainer;
    public final TextView emptyText;

    public SubscriptionDialogViews(LinearLayout root, TextView addButton, ImageButton closeButton, TextView testButton,
            LinearLayout listContainer, ScrollView scroll, TextView emptyText) {
        this.root = root;
        this.listContainer = listContainer;
        this.emptyText = emptyText;
    }
}
