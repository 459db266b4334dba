// Stand-in for androidx core's window insets controller for SDK 35 and later.
package unnamed;

import android.view.Window;

public final class xp0 extends vp0 {
    public xp0(Window window, ox controller, int mode) {
        super(window, controller, mode);
    }
}
