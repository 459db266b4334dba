package unnamed;

import android.app.Dialog;

import com.example.diyvod.MainActivity;

// Buttons of the API manager: id 0 adds an API address, id 1 tests every managed API.
public final class ManagedApiClickListener extends SubscriptionClickListener {
    public ManagedApiClickListener(MainActivity activity, SubscriptionDialogViews views, Dialog dialog, int id) {
        super(activity, views, dialog, id, false);
    }
}
