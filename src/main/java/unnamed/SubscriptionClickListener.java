/*
 * Handles the add and test buttons of both source managers, choosing the subscription or managed
 * list by the subscription flag. Adding appends to the activity's live list and then tests
 * everything, and the lists are saved only by that test's checkSources; when it finishes, testAll
 * rebinds the matching dialog so the statuses show.
 */
package unnamed;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

import com.example.diyvod.MainActivity;

import java.util.List;

// Buttons of the interface manager (subscriptions): id 0 adds an address, id 1 tests every entry.
// ManagedApiClickListener does the same for the API manager.
public class SubscriptionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final SubscriptionDialogViews views;
    public final Dialog dialog;
    public final int id;
    public final boolean subscription;

    public SubscriptionClickListener(MainActivity activity, SubscriptionDialogViews views, Dialog dialog, int id) {
        this(activity, views, dialog, id, true);
    }

    /**
     * Package-private form that lets ManagedApiClickListener pass false.
     */
    SubscriptionClickListener(MainActivity activity, SubscriptionDialogViews views, Dialog dialog, int id,
            boolean subscription) {
        this.activity = activity;
        this.views = views;
        this.dialog = dialog;
        this.id = id;
        this.subscription = subscription;
    }

    @Override
    public final void onClick(View view) {
        if (id == 0) {
            activity.askAddress(url -> {
                // The entry is named by the address's host; duplicates are not checked.
                sources().add(new ApiItem(Uri.parse(url).getHost(), url));
                testAll();
            });
        } else if (sources().isEmpty()) {
            activity.showToast(1400L, "暂无可测试的地址");
        } else {
            testAll();
        }
    }

    private List<ApiItem> sources() {
        // Returns the activity's list itself, not a copy, so add changes it directly.
        return subscription ? activity.subscriptions : activity.managedApis;
    }

    // Tests and saves every entry, then binds the dialog again.
    private void testAll() {
        activity.checkSources(subscription, () -> {
            if (subscription) {
                activity.bindSubscriptionDialog(views, dialog);
            } else {
                activity.bindManagedApiDialog(views, dialog);
            }
        });
    }
}
