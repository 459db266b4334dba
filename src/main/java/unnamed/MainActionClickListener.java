/*
 * Runs one of many main-screen actions, chosen by the integer fixed when the listener is built, so
 * one listener class serves every control and each instance carries its own number. The branches
 * read and change state held on the shared MainActivity: its player, binding, selected video and
 * API, category and keyword, fullscreen, mute, repeat and web flags. Dialog branches inflate a
 * layout and look up its required children in a fixed order. They then either build a Dialog and
 * hand its buttons to other listener classes, or report the first child that was not found. Player
 * and binding branches expect those activity fields to be set, and end in
 * Checks.throwUninitialized when one is null.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.example.diyvod.MainActivity;
import com.example.diyvod.R;

import java.util.ArrayList;

import kotlin.text.StringsKt;

// Handles clicks on the main screen's controls; actionId selects which control was clicked.
public final class MainActionClickListener implements View.OnClickListener {
    /**
     * Read only by the switch in onClick. Numbers 0 to 25 have their own branch, and any other
     * number, including a negative one, runs the default branch.
     */
    public final int actionId;
    /**
     * Every piece of state these branches read or write lives on this activity. The listener keeps
     * none of its own, so two listeners with the same actionId behave the same way.
     */
    public final MainActivity activity;

    /**
     * Stores both values without checking them. The number is not checked against the cases here,
     * so an unknown number still works and simply reaches the default branch.
     */
    public MainActionClickListener(int actionId, MainActivity activity) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends in a return or a throw, so exactly one branch runs per click and no case
        // falls through into the next.
        switch (actionId) {
            case 0: {
                // Opening the sidebar is all this branch does. Controls are not refreshed here,
                // unlike in most of the player branches below.
                activity.setSidebarVisible(true);
                return;
            }
            case 1: {
                // The layout is inflated with no parent and attachToRoot false. That returns the
                // layout's own root unattached, which lets it become the dialog's content view
                // below.
                View layout = activity.getLayoutInflater().inflate(R.layout.dialog_about, null, false);
                // missingId always names the view about to be checked. Each successful lookup
                // moves it on to the next ID, so on failure it names the first view that was
                // absent. Example: if aboutScrollView is found but btnAboutClose is not, the
                // report names btnAboutClose.
                int missingId = R.id.aboutScrollView;
                // The scroll view and the content and title texts are only checked for presence
                // here; this branch keeps no reference to them.
                if (ViewBinder.findRequiredView(layout, R.id.aboutScrollView) != null) {
                    missingId = R.id.btnAboutClose;
                    TextView closeButton = (TextView) ViewBinder.findRequiredView(layout, R.id.btnAboutClose);
                    if (closeButton != null) {
                        missingId = R.id.tvAboutContent;
                        if (ViewBinder.findRequiredView(layout, R.id.tvAboutContent) != null) {
                            missingId = R.id.tvAboutTitle;
                            if (ViewBinder.findRequiredView(layout, R.id.tvAboutTitle) != null) {
                                // The cast expects the inflated root of this layout to be a
                                // LinearLayout; any other root type would throw ClassCastException
                                // here.
                                LinearLayout root = (LinearLayout) layout;
                                // Unlike every other dialog in this listener, this one is built
                                // directly instead of through activity.createDialog, so it also
                                // sets up its own untitled window.
                                Dialog dialog = new Dialog(activity);
                                // Android requires features
                                // to be requested before setContentView, so this line must stay
                                // above the next one.
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(root);
                                // A tap outside the dialog's window closes it, as well as the
                                // close button wired below.
                                dialog.setCanceledOnTouchOutside(true);
                                // The second argument of DialogDismissListener differs per dialog:
                                // 6 here, then 2, 4, 3, 5 and 7 in the search, category,
                                // subscription, API-manager and external dialogs.
                                closeButton.setOnClickListener(new DialogDismissListener(dialog, 6));
                                // The show listener gets both the dialog and the activity, with 0
                                // as its mode. It runs once show() on the next line has displayed
                                // the dialog.
                                dialog.setOnShowListener(new DialogShowListener(dialog, activity, 0));
                                dialog.show();
                                return;
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. No dialog is created in that case, and
                // getResourceName turns the numeric ID into its resource name for the report.
                ErrorReporter.report("Missing required view with ID: ".concat(layout.getResources().getResourceName(missingId)));
                return;
            }
            case 2: {
                // The selected video is read once into a local, so the null check, the play-URL
                // check and startPlayback all see the same object.
                VideoItem selectedVideo = activity.selectedVideo;
                if (selectedVideo == null) {
                    activity.showToast(1000L, "当前没有正在播放的影片");
                } else if (selectedVideo.playUrls.isEmpty()) {
                    activity.showToast(1000L, "该影片暂无播放地址");
                } else {
                    // Playback starts only when a video is selected and its playUrls list has at
                    // least one entry; each other path shows its own toast instead.
                    activity.startPlayback(selectedVideo, true);
                }
                // Unlike case 4, this refresh runs on all three paths, so the controls match
                // isPlaybackOpen() even when nothing was started.
                activity.updateControls(activity.isPlaybackOpen());
                return;
            }
            case 3: {
                // Without a selected API the branch stops before inflating anything, so no dialog
                // or views are created.
                if (activity.selectedApi == null) {
                    activity.showToast(1600L, "请先在接口管理中选择API接口");
                    return;
                }
                View layout = activity.getLayoutInflater().inflate(R.layout.dialog_search, null, false);
                int missingId = R.id.btnCloseSearch;
                // Required views are looked up in this order: close button, submit button, keyword
                // field. missingId tracks the one being checked, as in case 1.
                ImageButton closeButton = (ImageButton) ViewBinder.findRequiredView(layout, R.id.btnCloseSearch);
                if (closeButton != null) {
                    missingId = R.id.btnSubmitSearch;
                    TextView submitButton = (TextView) ViewBinder.findRequiredView(layout, R.id.btnSubmitSearch);
                    if (submitButton != null) {
                        missingId = R.id.editKeyword;
                        EditText editText = (EditText) ViewBinder.findRequiredView(layout, R.id.editKeyword);
                        if (editText != null) {
                            LinearLayout root = (LinearLayout) layout;
                            // Bundles the root and its three children. The same instance goes to
                            // both the submit listener and the editor-action listener, so both
                            // read one keyword field.
                            SearchDialogViews searchDialogViews = new SearchDialogViews(root, closeButton, submitButton, editText);
                            Dialog dialog = activity.createDialog(root);
                            // The field is pre-filled with the last keyword and the cursor is put
                            // at its end. For example, a stored keyword "abc" has length 3, so the
                            // selection is set to 3.
                            editText.setText(activity.searchKeyword);
                            editText.setSelection(editText.getText().length());
                            closeButton.setOnClickListener(new DialogDismissListener(dialog, 2));
                            // ItemClickListener serves several dialogs through its last argument:
                            // 1 here for search, 2 for category cells and 3 for external playback.
                            submitButton.setOnClickListener(new ItemClickListener(activity, searchDialogViews, dialog, 1));
                            // The keyboard's action key can also submit the search, not only the
                            // submit button.
                            editText.setOnEditorActionListener(new SearchEditorActionListener(activity, searchDialogViews, dialog));
                            dialog.show();
                            // Like every dialog here except the about dialog, the width fraction
                            // is set after show(); this one takes 0.95 of the width.
                            activity.setDialogWidth(dialog, 0.95f);
                            editText.requestFocus();
                            Window window = dialog.getWindow();
                            if (window != null) {
                                // The keyboard mode is applied after
                                // show() and requestFocus(), so the keyboard opens on the keyword
                                // field. If the dialog has no window, only the keyboard mode is
                                // skipped.
                                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                return;
                            }
                            // A dialog with no window is still shown and sized; only the keyboard
                            // mode is left unset.
                            return;
                        }
                    }
                }
                ErrorReporter.report("Missing required view with ID: ".concat(layout.getResources().getResourceName(missingId)));
                return;
            }
            case 4: {
                // Same checks and toasts as case 2, but with no controls refresh after them.
                VideoItem selectedVideo = activity.selectedVideo;
                if (selectedVideo == null) {
                    activity.showToast(1000L, "当前没有正在播放的影片");
                } else if (selectedVideo.playUrls.isEmpty()) {
                    activity.showToast(1000L, "该影片暂无播放地址");
                } else {
                    activity.startPlayback(selectedVideo, true);
                }
                return;
            }
            case 5: {
                // The reset below happens only when an API is selected; otherwise the branch stops
                // at the toast.
                if (activity.selectedApi == null) {
                    activity.showToast(1400L, "请先选择API影视接口");
                    return;
                } else {
                    // The category returns to 0, the ID of the entry that case 6 puts first in its
                    // grid, and the keyword is cleared. Both fields are reset before the refresh
                    // and fetch calls run.
                    activity.selectedCategoryId = 0;
                    activity.searchKeyword = "";
                    activity.refreshVideos(false);
                    activity.fetchVideos(true);
                    return;
                }
            }
            case 6: {
                if (activity.selectedApi == null) {
                    activity.showToast(1400L, "请先选择API影视接口");
                    return;
                }
                View layout = activity.getLayoutInflater().inflate(R.layout.dialog_categories, null, false);
                int missingId = R.id.btnCloseCategories;
                ImageButton closeButton = (ImageButton) ViewBinder.findRequiredView(layout, R.id.btnCloseCategories);
                if (closeButton != null) {
                    missingId = R.id.categoryGrid;
                    GridLayout gridLayout = (GridLayout) ViewBinder.findRequiredView(layout, R.id.categoryGrid);
                    if (gridLayout != null) {
                        LinearLayout root = (LinearLayout) layout;
                        Dialog dialog = activity.createDialog(root);
                        // A category with ID 0 is put in front of activity.categories. The grid
                        // therefore always has at least one cell, even when the activity has no
                        // categories.
                        ArrayList cells = CollectionUtils.plus(Checks.listOf(new CategoryItem(0, "全部")), activity.categories);
                        // Example: with widthPixels 1080, and dp(28) plus dp(24) totalling 156,
                        // the cell width is (1026 - 156) / 4 = 217 after integer division.
                        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                        // Four cells per row inside a dialog that takes 95% of the screen width
                        int cellWidth = ((int) (screenWidth * 0.95f) - activity.dp(28) - activity.dp(24)) / 4;
                        int minCellWidth = activity.dp(68);
                        // The computed width is never used below dp(68). Example: if the formula
                        // gives 150 and dp(68) returns 204, each cell is 204 wide.
                        if (cellWidth < minCellWidth) {
                            cellWidth = minCellWidth;
                        }
                        int size = cells.size();
                        int index = 0;
                        // One cell is built per category, in list order, so the prepended ID-0
                        // entry is always first.
                        while (index < size) {
                            CategoryItem categoryItem = (CategoryItem) cells.get(index);
                            index++;
                            // A cell is highlighted by ID equality. After case 5 sets
                            // selectedCategoryId to 0, the prepended entry is the highlighted one.
                            boolean selected = categoryItem.id == activity.selectedCategoryId;
                            TextView cell = new TextView(activity);
                            cell.setText(categoryItem.label);
                            cell.setTextSize(12.0f);
                            cell.setGravity(Gravity.CENTER);
                            cell.setMaxLines(2);
                            // Text color, weight and background all follow the same flag, so
                            // exactly the matching cells are styled as selected.
                            cell.setTextColor(selected ? Color.BLACK : Color.LTGRAY);
                            cell.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
                            cell.setBackground(activity.getDrawable(selected ? R.drawable.bg_category_selected : R.drawable.bg_category_normal));
                            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                            // Every cell shares the same width and a height of dp(46), with dp(3)
                            // margins on all sides.
                            layoutParams.width = cellWidth;
                            layoutParams.height = activity.dp(46);
                            layoutParams.setMargins(activity.dp(3), activity.dp(3), activity.dp(3), activity.dp(3));
                            cell.setLayoutParams(layoutParams);
                            // Each cell gets its own listener holding its CategoryItem and the
                            // dialog, with mode 2.
                            cell.setOnClickListener(new ItemClickListener(activity, categoryItem, dialog, 2));
                            gridLayout.addView(cell);
                        }
                        // The close button is wired only after all cells are added. The dialog is
                        // then shown and set to 0.95 of the width.
                        closeButton.setOnClickListener(new DialogDismissListener(dialog, 4));
                        dialog.show();
                        activity.setDialogWidth(dialog, 0.95f);
                        return;
                    }
                }
                ErrorReporter.report("Missing required view with ID: ".concat(layout.getResources().getResourceName(missingId)));
                return;
            }
            case 7: {
                // Six required views are looked up in order: add, close, test, list container,
                // scroll view and empty text. The first one not found is reported.
                View layout = activity.getLayoutInflater().inflate(R.layout.dialog_interface_manager, null, false);
                int missingId = R.id.btnAddSubscription;
                TextView addButton = (TextView) ViewBinder.findRequiredView(layout, R.id.btnAddSubscription);
                if (addButton != null) {
                    missingId = R.id.btnCloseInterfaceManager;
                    ImageButton closeButton = (ImageButton) ViewBinder.findRequiredView(layout, R.id.btnCloseInterfaceManager);
                    if (closeButton != null) {
                        missingId = R.id.btnTestSubscriptions;
                        TextView testButton = (TextView) ViewBinder.findRequiredView(layout, R.id.btnTestSubscriptions);
                        if (testButton != null) {
                            missingId = R.id.subscriptionListContainer;
                            LinearLayout listContainer = (LinearLayout) ViewBinder.findRequiredView(layout, R.id.subscriptionListContainer);
                            if (listContainer != null) {
                                missingId = R.id.subscriptionScroll;
                                ScrollView scrollView = (ScrollView) ViewBinder.findRequiredView(layout, R.id.subscriptionScroll);
                                if (scrollView != null) {
                                    missingId = R.id.tvSubscriptionEmpty;
                                    TextView emptyText = (TextView) ViewBinder.findRequiredView(layout, R.id.tvSubscriptionEmpty);
                                    if (emptyText != null) {
                                        LinearLayout root = (LinearLayout) layout;
                                        // The same holder type, SubscriptionDialogViews, is used
                                        // again for the API-manager dialog in case 8.
                                        SubscriptionDialogViews subscriptionDialogViews = new SubscriptionDialogViews(root, addButton, closeButton, testButton, listContainer, scrollView, emptyText);
                                        Dialog dialog = activity.createDialog(root);
                                        closeButton.setOnClickListener(new DialogDismissListener(dialog, 3));
                                        // Add and test share one listener class, told apart by
                                        // mode 0 and mode 1; both get the same holder and dialog.
                                        addButton.setOnClickListener(new SubscriptionClickListener(activity, subscriptionDialogViews, dialog, 0));
                                        testButton.setOnClickListener(new SubscriptionClickListener(activity, subscriptionDialogViews, dialog, 1));
                                        // The subscription refresh runs before the dialog is
                                        // bound, and both run before show().
                                        activity.refreshSubscriptions();
                                        activity.bindSubscriptionDialog(subscriptionDialogViews, dialog);
                                        dialog.show();
                                        // This dialog and the API-manager dialog take 0.98 of the
                                        // width, wider than the search and category dialogs.
                                        activity.setDialogWidth(dialog, 0.98f);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                ErrorReporter.report("Missing required view with ID: ".concat(layout.getResources().getResourceName(missingId)));
                return;
            }
            case 8: {
                // Same structure as case 7, but with the API-manager layout and IDs,
                // ManagedApiClickListener for add and test, and dismiss code 5.
                View layout = activity.getLayoutInflater().inflate(R.layout.dialog_api_manager, null, false);
                int missingId = R.id.btnAddManagedApi;
                TextView addButton = (TextView) ViewBinder.findRequiredView(layout, R.id.btnAddManagedApi);
                if (addButton != null) {
                    missingId = R.id.btnCloseApiManager;
                    ImageButton closeButton = (ImageButton) ViewBinder.findRequiredView(layout, R.id.btnCloseApiManager);
                    if (closeButton != null) {
                        missingId = R.id.btnTestManagedApis;
                        TextView testButton = (TextView) ViewBinder.findRequiredView(layout, R.id.btnTestManagedApis);
                        if (testButton != null) {
                            missingId = R.id.managedApiListContainer;
                            LinearLayout listContainer = (LinearLayout) ViewBinder.findRequiredView(layout, R.id.managedApiListContainer);
                            if (listContainer != null) {
                                missingId = R.id.managedApiScroll;
                                ScrollView scrollView = (ScrollView) ViewBinder.findRequiredView(layout, R.id.managedApiScroll);
                                if (scrollView != null) {
                                    missingId = R.id.tvManagedApiEmpty;
                                    TextView emptyText = (TextView) ViewBinder.findRequiredView(layout, R.id.tvManagedApiEmpty);
                                    if (emptyText != null) {
                                        LinearLayout root = (LinearLayout) layout;
                                        SubscriptionDialogViews subscriptionDialogViews = new SubscriptionDialogViews(root, addButton, closeButton, testButton, listContainer, scrollView, emptyText);
                                        Dialog dialog = activity.createDialog(root);
                                        closeButton.setOnClickListener(new DialogDismissListener(dialog, 5));
                                        addButton.setOnClickListener(new ManagedApiClickListener(activity, subscriptionDialogViews, dialog, 0));
                                        testButton.setOnClickListener(new ManagedApiClickListener(activity, subscriptionDialogViews, dialog, 1));
                                        // The managed-API refresh runs before the dialog is bound,
                                        // and both run before show().
                                        activity.refreshManagedApis();
                                        activity.bindManagedApiDialog(subscriptionDialogViews, dialog);
                                        dialog.show();
                                        activity.setDialogWidth(dialog, 0.98f);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                ErrorReporter.report("Missing required view with ID: ".concat(layout.getResources().getResourceName(missingId)));
                return;
            }
            case 9: {
                // Required views are checked in order: exit button, local-file row, play button,
                // URL field.
                View layout = activity.getLayoutInflater().inflate(R.layout.dialog_external, null, false);
                int missingId = R.id.btnExitExternal;
                TextView exitButton = (TextView) ViewBinder.findRequiredView(layout, R.id.btnExitExternal);
                if (exitButton != null) {
                    missingId = R.id.btnLocalFile;
                    LinearLayout localFileButton = (LinearLayout) ViewBinder.findRequiredView(layout, R.id.btnLocalFile);
                    if (localFileButton != null) {
                        missingId = R.id.btnPlayExternal;
                        TextView playButton = (TextView) ViewBinder.findRequiredView(layout, R.id.btnPlayExternal);
                        if (playButton != null) {
                            missingId = R.id.editExternalUrl;
                            EditText editText = (EditText) ViewBinder.findRequiredView(layout, R.id.editExternalUrl);
                            if (editText != null) {
                                LinearLayout root = (LinearLayout) layout;
                                // This uses a five-argument SearchDialogViews constructor, unlike
                                // the four-argument one in case 3. It bundles the exit,
                                // local-file, play and URL-field views.
                                SearchDialogViews searchDialogViews = new SearchDialogViews(root, exitButton, localFileButton, playButton, editText);
                                Dialog dialog = activity.createDialog(root);
                                // The local-file row is a LinearLayout, not a button. Its listener
                                // holds the dialog and the activity.
                                localFileButton.setOnClickListener(new LocalFileClickListener(dialog, activity));
                                // Play uses ItemClickListener mode 3, which reads the URL field
                                // through the shared holder.
                                playButton.setOnClickListener(new ItemClickListener(activity, searchDialogViews, dialog, 3));
                                // The exit button only dismisses the dialog, with code 7; the
                                // dialog is then shown and set to 0.92 of the width.
                                exitButton.setOnClickListener(new DialogDismissListener(dialog, 7));
                                dialog.show();
                                activity.setDialogWidth(dialog, 0.92f);
                                return;
                            }
                        }
                    }
                }
                ErrorReporter.report("Missing required view with ID: ".concat(layout.getResources().getResourceName(missingId)));
                return;
            }
            case 10: {
                // A null URL or one that StringsKt.isBlank rejects stops at the toast, before any
                // view changes.
                String url = activity.videoUrl;
                if (url == null || StringsKt.isBlank(url)) {
                    activity.showToast(1200L, "暂无地址");
                    return;
                }
                // Fullscreen is left first, before the player is hidden and the web container
                // shown.
                if (activity.fullscreen) {
                    activity.leaveFullscreen();
                }
                MainBinding mainBinding = activity.binding;
                if (mainBinding == null) {
                    // The throw null after throwUninitialized only runs if that call returns, and
                    // it then throws a NullPointerException itself. Either way a missing binding
                    // ends the click with an exception.
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // The player container is hidden, then the web container and its toolbar are made
                // visible.
                mainBinding.playerContainer.setVisibility(View.GONE);
                MainBinding mainBinding2 = activity.binding;
                if (mainBinding2 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                mainBinding2.webContainer.setVisibility(View.VISIBLE);
                MainBinding mainBinding3 = activity.binding;
                if (mainBinding3 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                mainBinding3.webToolbar.setVisibility(View.VISIBLE);
                Window window = activity.getWindow();
                MainBinding mainBinding4 = activity.binding;
                if (mainBinding4 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                FrameLayout frameLayout = mainBinding4.webFrame;
                // The system bars are shown again through an insets controller for the web frame's
                // window.
                new WindowInsetsControllerCompat(window, frameLayout).show(WindowInsetsCompat.Type.systemBars());
                // webLoaded makes the URL load only on the first open. Later opens show whatever
                // page the WebView already holds; case 23 is the branch that reloads.
                if (!activity.webLoaded) {
                    activity.webLoaded = true;
                    MainBinding mainBinding5 = activity.binding;
                    if (mainBinding5 != null) {
                        mainBinding5.webView.loadUrl(url);
                        return;
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                }
                return;
            }
            case 11: {
                ExoPlayer player = activity.player;
                if (player == null) {
                    Checks.throwUninitialized("player");
                    throw null;
                }
                // Jumps back 15000 ms. The raw target can be negative, for example 10000 - 15000 =
                // -5000, and it goes through clampPosition before seekTo.
                player.seekTo(activity.clampPosition(player.getCurrentPosition() - 15000L));
                activity.updateControls(true);
                return;
            }
            case 12: {
                ExoPlayer player = activity.player;
                if (player == null) {
                    Checks.throwUninitialized("player");
                    throw null;
                }
                // Jumps forward 15000 ms. The raw target goes through clampPosition before seekTo.
                player.seekTo(activity.clampPosition(player.getCurrentPosition() + 15000L));
                activity.updateControls(true);
                return;
            }
            case 13: {
                ExoPlayer player = activity.player;
                if (player == null) {
                    Checks.throwUninitialized("player");
                    throw null;
                }
                // Toggles playWhenReady. The player field is read again and null-checked before
                // each use.
                if (player.getPlayWhenReady()) {
                    ExoPlayer target = activity.player;
                    if (target == null) {
                        Checks.throwUninitialized("player");
                        throw null;
                    }
                    target.setPlayWhenReady(false);
                } else {
                    ExoPlayer target = activity.player;
                    if (target == null) {
                        Checks.throwUninitialized("player");
                        throw null;
                    }
                    target.setPlayWhenReady(true);
                }
                ExoPlayer updated = activity.player;
                if (updated != null) {
                    // The controls follow the new state. For example, if it was playing (true), it
                    // is set to false and updateControls(false) is called.
                    activity.updateControls(updated.getPlayWhenReady());
                    return;
                } else {
                    Checks.throwUninitialized("player");
                    throw null;
                }
            }
            case 14: {
                // ^= flips the field and yields the new value. For example, false becomes true,
                // which selects REPEAT_MODE_ONE; true becomes false, which selects
                // REPEAT_MODE_OFF.
                int repeatMode = (activity.repeatEnabled ^= true) ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF;
                ExoPlayer player = activity.player;
                if (player == null) {
                    Checks.throwUninitialized("player");
                    throw null;
                }
                player.setRepeatMode(repeatMode);
                MainBinding mainBinding6 = activity.binding;
                if (mainBinding6 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // When repeat is off, the button is tinted gray rgb(113, 113, 113). When it is on,
                // white is used.
                mainBinding6.repeatButton.setImageTintList(MainActivity.colorTint(!activity.repeatEnabled
                        ? Color.rgb(113, 113, 113) : Color.WHITE));
                activity.updateControls(true);
                return;
            }
            case 15: {
                // The old value is kept so the volume is chosen from it. For example, wasMuted
                // false makes muted true, the volume 0, the icon ic_volume_off and the tint gray.
                boolean wasMuted = activity.muted;
                activity.muted = !wasMuted;
                ExoPlayer player = activity.player;
                if (player == null) {
                    Checks.throwUninitialized("player");
                    throw null;
                }
                float volume = !wasMuted ? 0.0f : 1.0f;
                player.setVolume(volume);
                MainBinding mainBinding7 = activity.binding;
                if (mainBinding7 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // The icon and tint are chosen from the new muted value, so they always agree with
                // the volume just set.
                mainBinding7.volumeButton.setImageResource(activity.muted ? R.drawable.ic_volume_off : R.drawable.ic_volume_up);
                MainBinding mainBinding8 = activity.binding;
                if (mainBinding8 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                mainBinding8.volumeButton.setImageTintList(MainActivity.colorTint(activity.muted
                        ? Color.rgb(113, 113, 113) : Color.WHITE));
                activity.updateControls(true);
                return;
            }
            case 16: {
                // Controls are refreshed with false before the controls view's visibility is
                // toggled.
                activity.updateControls(false);
                MainBinding mainBinding9 = activity.binding;
                if (mainBinding9 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                View controlsView = mainBinding9.controlsView;
                // Only VISIBLE turns into GONE; any other state, including INVISIBLE, becomes
                // VISIBLE.
                controlsView.setVisibility(controlsView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                MainBinding mainBinding10 = activity.binding;
                if (mainBinding10 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // onControlsHidden runs only when this click left the controls view GONE.
                if (mainBinding10.controlsView.getVisibility() == View.GONE) {
                    activity.onControlsHidden();
                    return;
                }
                return;
            }
            case 17: {
                // Fullscreen is left before the controls are refreshed with true.
                activity.leaveFullscreen();
                activity.updateControls(true);
                return;
            }
            case 18: {
                // Steps back through seekBy with -1 and false, then refreshes the controls; case
                // 19 is the same with +1.
                activity.seekBy(-1, false);
                activity.updateControls(true);
                return;
            }
            case 19: {
                activity.seekBy(1, false);
                activity.updateControls(true);
                return;
            }
            case 20: {
                MainBinding mainBinding11 = activity.binding;
                if (mainBinding11 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // The web container is hidden and the player shown again. The web toolbar and
                // webLoaded are not changed, so the page stays loaded for case 10 or 21.
                mainBinding11.webContainer.setVisibility(View.GONE);
                MainBinding mainBinding12 = activity.binding;
                if (mainBinding12 != null) {
                    mainBinding12.playerContainer.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            }
            case 21: {
                MainBinding mainBinding13 = activity.binding;
                if (mainBinding13 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // Switches to the web container with no URL check, toolbar change, insets change
                // or page load, unlike case 10.
                mainBinding13.playerContainer.setVisibility(View.GONE);
                MainBinding mainBinding14 = activity.binding;
                if (mainBinding14 != null) {
                    mainBinding14.webContainer.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            }
            case 22: {
                // Delegates entirely to the activity's reloadVideos.
                activity.reloadVideos();
                return;
            }
            case 23: {
                String url = activity.videoUrl;
                // Null and the case rejected by StringsKt.isBlank both end at the toast, so the
                // WebView never receives that URL.
                if (url == null || StringsKt.isBlank(url)) {
                    activity.showToast(1200L, "暂无地址");
                    return;
                } else if (activity.webLoaded) {
                    MainBinding mainBinding15 = activity.binding;
                    if (mainBinding15 != null) {
                        mainBinding15.webView.reload();
                        return;
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    // The flag is set before loading, so every later click takes the reload path
                    // above.
                    activity.webLoaded = true;
                    MainBinding mainBinding16 = activity.binding;
                    if (mainBinding16 != null) {
                        mainBinding16.webView.loadUrl(url);
                        return;
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                }
            }
            case 24: {
                // Cases 24 and 25 only show a toast, with 1400L as the first argument; they change
                // no state.
                activity.showToast(1400L, "请添加后再使用API资源");
                return;
            }
            case 25: {
                activity.showToast(1400L, "请添加后再使用订阅");
                return;
            }
            default: {
                // In fullscreen, enterFullscreen is called again before the controls bar is
                // toggled.
                if (activity.fullscreen) {
                    activity.enterFullscreen();
                }
                MainBinding mainBinding17 = activity.binding;
                if (mainBinding17 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // A visible controls bar is hidden; otherwise the controls are refreshed with the
                // value of isPlaybackOpen().
                if (mainBinding17.controlsBar.getVisibility() == View.VISIBLE) {
                    activity.hideControlsBar();
                } else {
                    activity.updateControls(activity.isPlaybackOpen());
                }
                if (activity.fullscreen) {
                    MainBinding mainBinding18 = activity.binding;
                    if (mainBinding18 != null) {
                        // In fullscreen, a DelayedActionRunnable with mode 8 is posted to the web
                        // frame's queue. It runs later on the UI thread, after this click handler
                        // has returned.
                        mainBinding18.webFrame.post(new DelayedActionRunnable(8, activity));
                        return;
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                }
                return;
            }
        }
    }
}
