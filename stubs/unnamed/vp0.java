// Stand-in for androidx core's window insets controller implementations: mode 1 for SDK 30 and
// later, mode 0 below. o01loL1IIIO10() shows the system bars again through the platform's calls.
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

public class vp0 {
    public final Window window;
    public final ox controller;
    public final int mode;

    public vp0(Window window, ox controller, int mode) {
        this.window = window;
        this.controller = controller;
        this.mode = mode;
    }

    public void o01loL1IIIO10() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (mode == 1) {
            window.getInsetsController().show(WindowInsets.Type.systemBars());
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
