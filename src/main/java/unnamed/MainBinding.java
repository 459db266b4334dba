/*
 * Looks up each needed view of the main layout once, at construction, and keeps it in a final
 * field for MainActivity. A missing id makes ErrorReporter throw a NullPointerException naming the
 * resource, so removing a view from the layout fails in onCreate rather than at first use.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.diyvod.R;

// The views of activity_main that code reads.
public final class MainBinding {
    public final View root;
    public final FrameLayout playerContainer;
    public final View webContainer;
    public final View webToolbar;
    public final FrameLayout webFrame;
    public final WebView webView;
    public final ImageButton repeatButton;
    public final ImageButton volumeButton;
    public final View controlsView;
    public final View controlsBar;
    public final View sidebar;
    public final LinearLayout subscriptionApiList;
    public final LinearLayout managedApiList;
    public final LinearLayout videoList;
    public final TextView statusText;
    public final TextView playerTitle;
    public final TextView playPauseButton;

    public MainBinding(View root) {
        this.root = root;
        playerContainer = find(root, R.id.playerContainer);
        webContainer = find(root, R.id.webContainer);
        webToolbar = find(root, R.id.webToolbar);
        webFrame = find(root, R.id.webFrame);
        webView = find(root, R.id.webView);
        repeatButton = find(root, R.id.repeatButton);
        volumeButton = find(root, R.id.volumeButton);
        controlsView = find(root, R.id.controlsView);
        controlsBar = find(root, R.id.controlsBar);
        sidebar = find(root, R.id.sidebar);
        subscriptionApiList = find(root, R.id.subscriptionApiList);
        managedApiList = find(root, R.id.managedApiList);
        videoList = find(root, R.id.videoList);
        statusText = find(root, R.id.statusText);
        playerTitle = find(root, R.id.playerTitle);
        playPauseButton = find(root, R.id.playPauseButton);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = ViewBinder.findRequiredView(root, id);
        if (view == null) {
            // getResourceName turns the id into its package:type/name form for the message.
            ErrorReporter.report("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
