package unnamed;

import android.view.View;

// Looks up the views a layout must hold, as a generated view binding does.
public final class ViewBinder {
    public static View findRequiredView(View root, int id) {
        return root.findViewById(id);
    }
}
