package unnamed;

import com.example.diyvod.MainActivity;

public final class DelayedActionRunnable implements Runnable {
    public final int id;
    public final MainActivity activity;

    public DelayedActionRunnable(int id, MainActivity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // id 8: after a tap on the player in fullscreen, fullscreen is applied again
        if (id == 8) {
            activity.enterFullscreen();
        }
    }
}
