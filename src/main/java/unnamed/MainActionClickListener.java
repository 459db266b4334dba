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
    public final int actionId;
    public final MainActivity activity;

    public MainActionClickListener(int index, MainActivity activity) {
        this.actionId = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = this.actionId;
        MainActivity activity = this.activity;
        switch (id) {
            case 0: {
                activity.setSidebarVisible(true);
                return;
            }
            case 1: {
                View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_about, null, false);
                int missingId = R.id.aboutScrollView;
                // missingId is set to each ID just before that ID is looked up, so if a lookup
                // comes back null, the report names that first missing view. Keep each assignment
                // directly ahead of its lookup when reordering or adding views.
                if (ViewBinder.findRequiredView(inflate, R.id.aboutScrollView) != null) {
                    missingId = R.id.btnAboutClose;
                    TextView textView = (TextView) ViewBinder.findRequiredView(inflate, R.id.btnAboutClose);
                    if (textView != null) {
                        missingId = R.id.tvAboutContent;
                        if (ViewBinder.findRequiredView(inflate, R.id.tvAboutContent) != null) {
                            missingId = R.id.tvAboutTitle;
                            if (ViewBinder.findRequiredView(inflate, R.id.tvAboutTitle) != null) {
                                // The cast requires the root of dialog_about to be a LinearLayout;
                                // any other root type throws ClassCastException before the dialog
                                // is built.
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                Dialog createDialog = new Dialog(activity);
                                // Android requires features
                                // to be requested before setContentView, so this line must stay
                                // above the next one.
                                createDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                createDialog.setContentView(linearLayout);
                                // A tap outside the about dialog dismisses it. The close button
                                // does the same through DialogDismissListener.
                                createDialog.setCanceledOnTouchOutside(true);
                                textView.setOnClickListener(new DialogDismissListener(createDialog, 6));
                                createDialog.setOnShowListener(new DialogShowListener(createDialog, activity, 0));
                                createDialog.show();
                                return;
                            }
                        }
                    }
                }
                ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                return;
            }
            case 2: {
                VideoItem selectedVideo = activity.selectedVideo;
                if (selectedVideo == null) {
                    activity.showToast(1000L, "当前没有正在播放的影片");
                } else if (selectedVideo.playUrls.isEmpty()) {
                    activity.showToast(1000L, "该影片暂无播放地址");
                } else {
                    activity.startPlayback(selectedVideo, true);
                }
                activity.updateControls(activity.isPlaybackOpen());
                return;
            }
            case 3: {
                // Without a selected API, no search dialog is built and only the toast is shown.
                if (activity.selectedApi == null) {
                    activity.showToast(1600L, "请先在接口管理中选择API接口");
                    return;
                }
                View inflate2 = activity.getLayoutInflater().inflate(R.layout.dialog_search, null, false);
                int missingId = R.id.btnCloseSearch;
                ImageButton imageButton = (ImageButton) ViewBinder.findRequiredView(inflate2, R.id.btnCloseSearch);
                if (imageButton != null) {
                    missingId = R.id.btnSubmitSearch;
                    TextView textView2 = (TextView) ViewBinder.findRequiredView(inflate2, R.id.btnSubmitSearch);
                    if (textView2 != null) {
                        missingId = R.id.editKeyword;
                        EditText editText = (EditText) ViewBinder.findRequiredView(inflate2, R.id.editKeyword);
                        if (editText != null) {
                            LinearLayout linearLayout2 = (LinearLayout) inflate2;
                            SearchDialogViews searchDialogViews = new SearchDialogViews(linearLayout2, imageButton, textView2, editText);
                            Dialog createDialog2 = activity.createDialog(linearLayout2);
                            editText.setText(activity.searchKeyword);
                            // This puts the cursor after the last character of the previous
                            // keyword. An empty keyword gives position 0.
                            editText.setSelection(editText.getText().length());
                            // The close button only dismisses the dialog. Submitting goes through
                            // ItemClickListener or the editor action.
                            imageButton.setOnClickListener(new DialogDismissListener(createDialog2, 2));
                            textView2.setOnClickListener(new ItemClickListener(activity, searchDialogViews, createDialog2, 1));
                            editText.setOnEditorActionListener(new SearchEditorActionListener(activity, searchDialogViews, createDialog2));
                            createDialog2.show();
                            // Width is set to 95% of the screen. The call comes after show(), in
                            // the same order as the other dialogs here.
                            activity.setDialogWidth(createDialog2, 0.95f);
                            editText.requestFocus();
                            Window window = createDialog2.getWindow();
                            if (window != null) {
                                // The keyboard mode is applied after
                                // show() and requestFocus(), so the keyboard opens on the keyword
                                // field. If the dialog has no window, only the keyboard mode is
                                // skipped.
                                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                return;
                            }
                            return;
                        }
                    }
                }
                ErrorReporter.report("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId)));
                return;
            }
            case 4: {
                // This is the same check as case 2, but the controls are not refreshed afterwards.
                VideoItem selectedVideo2 = activity.selectedVideo;
                if (selectedVideo2 == null) {
                    activity.showToast(1000L, "当前没有正在播放的影片");
                } else if (selectedVideo2.playUrls.isEmpty()) {
                    activity.showToast(1000L, "该影片暂无播放地址");
                } else {
                    activity.startPlayback(selectedVideo2, true);
                }
                return;
            }
            case 5: {
                if (activity.selectedApi == null) {
                    activity.showToast(1400L, "请先选择API影视接口");
                    return;
                } else {
                    // Category 0 and an empty keyword are reset before refreshVideos and
                    // fetchVideos run, so both calls see the cleared filters.
                    activity.selectedCategoryId = 0;
                    activity.searchKeyword = "";
                    activity.refreshVideos(false);
                    activity.fetchVideos(true);
                    return;
                }
            }
            case 6: {
                // Without a selected API, the category dialog is not built.
                if (activity.selectedApi == null) {
                    activity.showToast(1400L, "请先选择API影视接口");
                    return;
                }
                View inflate3 = activity.getLayoutInflater().inflate(R.layout.dialog_categories, null, false);
                int missingId = R.id.btnCloseCategories;
                ImageButton imageButton2 = (ImageButton) ViewBinder.findRequiredView(inflate3, R.id.btnCloseCategories);
                if (imageButton2 != null) {
                    missingId = R.id.categoryGrid;
                    GridLayout gridLayout = (GridLayout) ViewBinder.findRequiredView(inflate3, R.id.categoryGrid);
                    if (gridLayout != null) {
                        LinearLayout linearLayout3 = (LinearLayout) inflate3;
                        Dialog createDialog3 = activity.createDialog(linearLayout3);
                        // The entry with id 0 is put first as the "all" choice, matching the
                        // selectedCategoryId = 0 reset in case 5. Any item in categories that also
                        // has id 0 would be highlighted too.
                        ArrayList plus = CollectionUtils.plus(Checks.listOf(new CategoryItem(0, "全部")), activity.categories);
                        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                        // Four cells per row inside a dialog that takes 95% of the screen width
                        int cellWidth = ((int) (screenWidth * 0.95f) - activity.dp(28) - activity.dp(24)) / 4;
                        int minCellWidth = activity.dp(68);
                        if (cellWidth < minCellWidth) {
                            cellWidth = minCellWidth;
                        }
                        int size = plus.size();
                        int index = 0;
                        while (index < size) {
                            // index is advanced before the item is used, so the loop still visits
                            // every element exactly once, in list order.
                            CategoryItem categoryItem = (CategoryItem) plus.get(index);
                            index++;
                            // A cell is styled as selected only when its id equals
                            // selectedCategoryId. No cell is highlighted if that id is not in the
                            // list.
                            boolean z = categoryItem.id == activity.selectedCategoryId;
                            TextView textView3 = new TextView(activity);
                            textView3.setText(categoryItem.label);
                            textView3.setTextSize(12.0f);
                            textView3.setGravity(Gravity.CENTER);
                            textView3.setMaxLines(2);
                            textView3.setTextColor(z ? Color.BLACK : Color.LTGRAY);
                            textView3.setTypeface(null, z ? Typeface.BOLD : Typeface.NORMAL);
                            textView3.setBackground(activity.getDrawable(z ? R.drawable.bg_category_selected : R.drawable.bg_category_normal));
                            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                            layoutParams.width = cellWidth;
                            layoutParams.height = activity.dp(46);
                            layoutParams.setMargins(activity.dp(3), activity.dp(3), activity.dp(3), activity.dp(3));
                            textView3.setLayoutParams(layoutParams);
                            // Each cell's listener holds its own CategoryItem and the dialog, so
                            // it can act on that item and close the dialog.
                            textView3.setOnClickListener(new ItemClickListener(activity, categoryItem, createDialog3, 2));
                            gridLayout.addView(textView3);
                        }
                        imageButton2.setOnClickListener(new DialogDismissListener(createDialog3, 4));
                        createDialog3.show();
                        activity.setDialogWidth(createDialog3, 0.95f);
                        return;
                    }
                }
                ErrorReporter.report("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(missingId)));
                return;
            }
            case 7: {
                View inflate4 = activity.getLayoutInflater().inflate(R.layout.dialog_interface_manager, null, false);
                int missingId = R.id.btnAddSubscription;
                TextView textView4 = (TextView) ViewBinder.findRequiredView(inflate4, R.id.btnAddSubscription);
                if (textView4 != null) {
                    missingId = R.id.btnCloseInterfaceManager;
                    ImageButton imageButton3 = (ImageButton) ViewBinder.findRequiredView(inflate4, R.id.btnCloseInterfaceManager);
                    if (imageButton3 != null) {
                        missingId = R.id.btnTestSubscriptions;
                        TextView textView5 = (TextView) ViewBinder.findRequiredView(inflate4, R.id.btnTestSubscriptions);
                        if (textView5 != null) {
                            missingId = R.id.subscriptionListContainer;
                            LinearLayout linearLayout4 = (LinearLayout) ViewBinder.findRequiredView(inflate4, R.id.subscriptionListContainer);
                            if (linearLayout4 != null) {
                                missingId = R.id.subscriptionScroll;
                                ScrollView scrollView = (ScrollView) ViewBinder.findRequiredView(inflate4, R.id.subscriptionScroll);
                                if (scrollView != null) {
                                    missingId = R.id.tvSubscriptionEmpty;
                                    TextView textView6 = (TextView) ViewBinder.findRequiredView(inflate4, R.id.tvSubscriptionEmpty);
                                    if (textView6 != null) {
                                        LinearLayout linearLayout5 = (LinearLayout) inflate4;
                                        SubscriptionDialogViews subscriptionDialogViews = new SubscriptionDialogViews(linearLayout5, textView4, imageButton3, textView5, linearLayout4, scrollView, textView6);
                                        Dialog createDialog4 = activity.createDialog(linearLayout5);
                                        imageButton3.setOnClickListener(new DialogDismissListener(createDialog4, 3));
                                        textView4.setOnClickListener(new SubscriptionClickListener(activity, subscriptionDialogViews, createDialog4, 0));
                                        textView5.setOnClickListener(new SubscriptionClickListener(activity, subscriptionDialogViews, createDialog4, 1));
                                        // The subscription list is refreshed before the dialog
                                        // views are bound, so the binding sees current data.
                                        activity.refreshSubscriptions();
                                        activity.bindSubscriptionDialog(subscriptionDialogViews, createDialog4);
                                        createDialog4.show();
                                        // The subscription and API manager dialogs take 98% of the
                                        // width, and the external dialog takes 92%.
                                        activity.setDialogWidth(createDialog4, 0.98f);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                ErrorReporter.report("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(missingId)));
                return;
            }
            case 8: {
                View inflate5 = activity.getLayoutInflater().inflate(R.layout.dialog_api_manager, null, false);
                int missingId = R.id.btnAddManagedApi;
                TextView textView7 = (TextView) ViewBinder.findRequiredView(inflate5, R.id.btnAddManagedApi);
                if (textView7 != null) {
                    missingId = R.id.btnCloseApiManager;
                    ImageButton imageButton4 = (ImageButton) ViewBinder.findRequiredView(inflate5, R.id.btnCloseApiManager);
                    if (imageButton4 != null) {
                        missingId = R.id.btnTestManagedApis;
                        TextView textView8 = (TextView) ViewBinder.findRequiredView(inflate5, R.id.btnTestManagedApis);
                        if (textView8 != null) {
                            missingId = R.id.managedApiListContainer;
                            LinearLayout linearLayout6 = (LinearLayout) ViewBinder.findRequiredView(inflate5, R.id.managedApiListContainer);
                            if (linearLayout6 != null) {
                                missingId = R.id.managedApiScroll;
                                ScrollView scrollView2 = (ScrollView) ViewBinder.findRequiredView(inflate5, R.id.managedApiScroll);
                                if (scrollView2 != null) {
                                    missingId = R.id.tvManagedApiEmpty;
                                    TextView textView9 = (TextView) ViewBinder.findRequiredView(inflate5, R.id.tvManagedApiEmpty);
                                    if (textView9 != null) {
                                        LinearLayout linearLayout7 = (LinearLayout) inflate5;
                                        // The API manager reuses SubscriptionDialogViews with its
                                        // own seven views, in the same argument order as case 7.
                                        SubscriptionDialogViews subscriptionDialogViews2 = new SubscriptionDialogViews(linearLayout7, textView7, imageButton4, textView8, linearLayout6, scrollView2, textView9);
                                        Dialog createDialog5 = activity.createDialog(linearLayout7);
                                        imageButton4.setOnClickListener(new DialogDismissListener(createDialog5, 5));
                                        textView7.setOnClickListener(new ManagedApiClickListener(activity, subscriptionDialogViews2, createDialog5, 0));
                                        textView8.setOnClickListener(new ManagedApiClickListener(activity, subscriptionDialogViews2, createDialog5, 1));
                                        // Managed APIs are refreshed before binding, in the same
                                        // order as the subscription dialog in case 7.
                                        activity.refreshManagedApis();
                                        activity.bindManagedApiDialog(subscriptionDialogViews2, createDialog5);
                                        createDialog5.show();
                                        activity.setDialogWidth(createDialog5, 0.98f);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                ErrorReporter.report("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(missingId)));
                return;
            }
            case 9: {
                View inflate6 = activity.getLayoutInflater().inflate(R.layout.dialog_external, null, false);
                int missingId = R.id.btnExitExternal;
                TextView textView10 = (TextView) ViewBinder.findRequiredView(inflate6, R.id.btnExitExternal);
                if (textView10 != null) {
                    missingId = R.id.btnLocalFile;
                    LinearLayout linearLayout8 = (LinearLayout) ViewBinder.findRequiredView(inflate6, R.id.btnLocalFile);
                    if (linearLayout8 != null) {
                        missingId = R.id.btnPlayExternal;
                        TextView textView11 = (TextView) ViewBinder.findRequiredView(inflate6, R.id.btnPlayExternal);
                        if (textView11 != null) {
                            missingId = R.id.editExternalUrl;
                            EditText editText2 = (EditText) ViewBinder.findRequiredView(inflate6, R.id.editExternalUrl);
                            if (editText2 != null) {
                                LinearLayout linearLayout9 = (LinearLayout) inflate6;
                                // The five-argument SearchDialogViews form holds the external-play
                                // views. Case 3 uses the four-argument form.
                                SearchDialogViews searchDialogViews2 = new SearchDialogViews(linearLayout9, textView10, linearLayout8, textView11, editText2);
                                Dialog createDialog6 = activity.createDialog(linearLayout9);
                                linearLayout8.setOnClickListener(new LocalFileClickListener(createDialog6, activity));
                                textView11.setOnClickListener(new ItemClickListener(activity, searchDialogViews2, createDialog6, 3));
                                textView10.setOnClickListener(new DialogDismissListener(createDialog6, 7));
                                createDialog6.show();
                                activity.setDialogWidth(createDialog6, 0.92f);
                                return;
                            }
                        }
                    }
                }
                ErrorReporter.report("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(missingId)));
                return;
            }
            case 10: {
                String str = activity.videoUrl;
                if (str == null || StringsKt.isBlank(str)) {
                    activity.showToast(1200L, "暂无地址");
                    return;
                }
                // Fullscreen is left before the player is hidden and the web container is shown.
                if (activity.fullscreen) {
                    activity.leaveFullscreen();
                }
                MainBinding mainBinding = activity.binding;
                if (mainBinding == null) {
                    // If binding is unset, throwUninitialized is called. The throw null after it
                    // means this branch can never fall through with a null binding. The same
                    // pattern guards every binding and player read below.
                    Checks.throwUninitialized("binding");
                    throw null;
                }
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
                Window window2 = activity.getWindow();
                MainBinding mainBinding4 = activity.binding;
                if (mainBinding4 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                FrameLayout frameLayout = mainBinding4.webFrame;
                new WindowInsetsControllerCompat(window2, frameLayout).show(WindowInsetsCompat.Type.systemBars());
                // webLoaded makes loadUrl run only on the first open. Later opens show whatever
                // page the WebView already holds, and case 23 handles reloading.
                if (!activity.webLoaded) {
                    // The flag is set before loadUrl. If binding is missing here, the flag stays
                    // true even though nothing was loaded.
                    activity.webLoaded = true;
                    MainBinding mainBinding5 = activity.binding;
                    if (mainBinding5 != null) {
                        mainBinding5.webView.loadUrl(str);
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
                // The target position is the current position minus 15000, passed through
                // clampPosition before it reaches the player. Case 12 is the same with plus 15000.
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
                // The new state is the opposite of the player's current one. activity.player is
                // read again for each step rather than reusing the local.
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
                // The controls are refreshed from the player's state after the toggle, not from
                // the value that was requested.
                ExoPlayer updated = activity.player;
                if (updated != null) {
                    activity.updateControls(updated.getPlayWhenReady());
                    return;
                } else {
                    Checks.throwUninitialized("player");
                    throw null;
                }
            }
            case 14: {
                // The ^= flips repeatEnabled and yields the new value, so repeatMode is 1 right
                // after enabling and 0 right after disabling. The tint below reads the same flag.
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
                boolean wasMuted = activity.muted;
                activity.muted = !wasMuted;
                ExoPlayer player = activity.player;
                if (player == null) {
                    Checks.throwUninitialized("player");
                    throw null;
                }
                // Volume follows the new state: unmuted to muted gives 0.0, and muted to unmuted
                // gives 1.0.
                float volume = !wasMuted ? 0.0f : 1.0f;
                player.setVolume(volume);
                MainBinding mainBinding7 = activity.binding;
                if (mainBinding7 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // The icon and tint are driven by the updated muted flag, not wasMuted. Muted
                // shows ic_volume_off with a gray tint.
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
                activity.updateControls(false);
                MainBinding mainBinding9 = activity.binding;
                if (mainBinding9 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                View view2 = mainBinding9.controlsView;
                // This flips controlsView between VISIBLE and GONE. updateControls(false) runs
                // first, whichever way the flip goes.
                view2.setVisibility(view2.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                MainBinding mainBinding10 = activity.binding;
                if (mainBinding10 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // onControlsHidden is called only when this click left the controls GONE, not when
                // it showed them.
                if (mainBinding10.controlsView.getVisibility() == View.GONE) {
                    activity.onControlsHidden();
                    return;
                }
                return;
            }
            case 17: {
                activity.leaveFullscreen();
                activity.updateControls(true);
                return;
            }
            case 18: {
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
                // The web container is hidden before the player container is shown. The web page
                // itself stays loaded.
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
            // This swaps back to the web view without touching webToolbar, the window or
            // fullscreen, unlike case 10.
            case 21: {
                MainBinding mainBinding13 = activity.binding;
                if (mainBinding13 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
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
                activity.reloadVideos();
                return;
            }
            case 23: {
                String str2 = activity.videoUrl;
                // Null and the case rejected by StringsKt.isBlank both end at the toast, so the
                // WebView never receives that URL.
                if (str2 == null || StringsKt.isBlank(str2)) {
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
                    activity.webLoaded = true;
                    MainBinding mainBinding16 = activity.binding;
                    if (mainBinding16 != null) {
                        mainBinding16.webView.loadUrl(str2);
                        return;
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                }
            }
            case 24: {
                activity.showToast(1400L, "请添加后再使用API资源");
                return;
            }
            case 25: {
                activity.showToast(1400L, "请添加后再使用订阅");
                return;
            }
            // Every actionId outside 0 to 25, including negative values, ends up here.
            default: {
                if (activity.fullscreen) {
                    activity.enterFullscreen();
                }
                MainBinding mainBinding17 = activity.binding;
                if (mainBinding17 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // A visible controlsBar is hidden. Otherwise the controls are shown according to
                // isPlaybackOpen().
                if (mainBinding17.controlsBar.getVisibility() == View.VISIBLE) {
                    activity.hideControlsBar();
                } else {
                    activity.updateControls(activity.isPlaybackOpen());
                }
                // In fullscreen, follow-up work is posted to webFrame so it runs after the current
                // click handling.
                if (activity.fullscreen) {
                    MainBinding mainBinding18 = activity.binding;
                    if (mainBinding18 != null) {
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
