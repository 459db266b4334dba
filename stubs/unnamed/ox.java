// Stand-in for androidx core's window insets controller compat: the view whose window it controls.
package unnamed;

import android.view.View;

public final class ox {
    public final View view;

    public ox(View view) {
        this.view = view;
    }
}
