/*
 * Drives MainActivity under Robolectric by clicking its real views and dialogs, then checks
 * toasts, visibility, player state and list rows. setUp gives each test a fresh activity and a
 * local HTTP server on a free loopback port, and tearDown stops that server. Results that arrive
 * later are awaited by waitFor, which sleeps and idles the main looper until a condition holds.
 * The helpers build on each other: selectApi registers the server's API and waits for its first
 * page, and playFirstVideo then clicks the first row.
 */
package com.example.diyvod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.ApiItem;
import unnamed.MainBinding;
import unnamed.VideoItem;
import unnamed.VodServer;

// Each test clicks the real views of MainActivity against the stand-in video API server on loopback.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    VodServer server;
    MainActivity activity;
    MainBinding b;

    @Before
    public void setUp() throws Exception {
        // Port 0 makes the JDK bind any free port, so base, api and subscription carry the port
        // actually chosen and parallel runs don't collide.
        server = new VodServer(0);
        // setup() runs create, start and resume, so the binding and every view exist before a test
        // clicks.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        b = activity.binding;
    }

    @After
    public void tearDown() {
        // Stopping with delay 0 frees the port at once, so the next test's server starts clean.
        server.server.stop(0);
    }

    /**
     * performClick returns true only when a click listener ran, so the assertion catches a view
     * with no handler. Idling the main looper then runs posted work before the caller asserts.
     */
    void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        click(activity.findViewById(id));
    }

    /**
     * Searches only the most recently shown dialog, so it must follow the click that opens the
     * dialog; references taken earlier stay usable while that dialog stays shown.
     */
    View inDialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /**
     * Gives null until a toast is shown after the last ShadowToast.reset, which addAddress uses to
     * detect a fresh toast.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // The address of the media item the player holds.
    String media() {
        return activity.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about 5 seconds, before the assertion fails. Each
     * round idles the main looper so results posted from other threads reach the views.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue(i < 500);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Casts every child to TextView, so it only suits groups whose children are all text rows; any
     * other child throws ClassCastException.
     */
    static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    List<String> videoRows() throws InterruptedException {
        // Waits until the status text no longer contains 加载中, then reads the rows.
        waitFor(() -> !b.statusText.getText().toString().contains("加载中"));
        return texts(b.videoList);
    }

    // Selects the stand-in server's API from the sidebar and waits for its first page.
    void selectApi() throws InterruptedException {
        // Adds the API straight to the list, so it becomes the first managed entry in the sidebar
        // without going through the manager dialog.
        activity.managedApis.add(new ApiItem("本地", server.api));
        click(R.id.btnMenu);
        click(b.managedApiList.getChildAt(0));
        // Called only to wait for the first page to finish loading.
        videoRows();
    }

    // Adds an address through the add button of the manager dialog shown, and waits for its test.
    void addAddress(View addButton, String address) throws InterruptedException {
        // Clearing the last toast makes the wait below end on this address's result, not on an
        // earlier toast.
        ShadowToast.reset();
        click(addButton);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText(address);
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        // Both a rejection toast and the finished-test toast end the wait.
        waitFor(() -> toast() != null);
    }

    void playFirstVideo() throws InterruptedException {
        selectApi();
        click(b.videoList.getChildAt(0));
    }

    @Test
    public void sidebarListsSourcesHintsWhenEmptyAndSelectsAnApi() throws Exception {
        click(R.id.btnMenu);
        assertTrue(b.sidebar.isShown());
        // With nothing added, the first row of each sidebar list is a hint that toasts instead of
        // selecting.
        click(b.subscriptionApiList.getChildAt(0));
        assertEquals("请添加后再使用订阅", toast());
        click(b.managedApiList.getChildAt(0));
        assertEquals("请添加后再使用API资源", toast());
        activity.onBackPressed();
        assertFalse(b.sidebar.isShown());

        selectApi();
        assertFalse(b.sidebar.isShown());
        assertEquals(server.api, activity.selectedApi.url);
        // Five videos at three per page give two pages, so page 1 shows three rows plus a
        // load-more row reading 1/2.
        assertEquals(List.of("星际远航（3集）", "深海之谜（2集）", "山城往事（2集）", "加载更多（1/2）"), videoRows());
    }

    @Test
    public void aboutDialogShowsAndCloses() {
        click(R.id.btnAbout);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals("关于 DIY影视", ((TextView) inDialog(R.id.tvAboutTitle)).getText().toString());
        click(inDialog(R.id.btnAboutClose));
        assertFalse(about.isShowing());
    }

    @Test
    public void apiManagerAddsListsTestsAndKeepsApis() throws Exception {
        click(R.id.btnApiManager);
        View add = inDialog(R.id.btnAddManagedApi);
        TextView empty = (TextView) inDialog(R.id.tvManagedApiEmpty);
        ViewGroup list = (ViewGroup) inDialog(R.id.managedApiListContainer);
        // Testing with no stored addresses toasts instead of starting a test.
        click(inDialog(R.id.btnTestManagedApis));
        assertEquals("暂无可测试的地址", toast());
        // Blank input and a non-http scheme get the same toast, and nothing is stored, as the next
        // assertion checks.
        for (String wrong : new String[] {" ", "ftp://127.0.0.1/api"}) {
            addAddress(add, wrong);
            assertEquals("请输入以http开头的地址", toast());
        }
        assertTrue(activity.managedApis.isEmpty());

        addAddress(add, server.api);
        assertEquals("测试完成：1/1 可用", toast());
        assertFalse(empty.isShown());
        // Each row reads host, address and test result on three lines.
        assertEquals(List.of("127.0.0.1\n" + server.api + "\n可用，3部影片"), texts(list));
        // The server has no handler for this path, so the test marks it unusable while the summary
        // counts 1 of 2.
        addAddress(add, server.base + "/missing");
        assertEquals("测试完成：1/2 可用", toast());
        assertTrue(texts(list).get(1).endsWith("不可用"));

        // A new activity still holds both addresses, the failing one included, so the list
        // outlives the activity instance.
        assertEquals(2, Robolectric.buildActivity(MainActivity.class).setup().get().managedApis.size());
    }

    @Test
    public void interfaceManagerAddsSubscriptionWhoseApisReachTheSidebar() throws Exception {
        click(R.id.btnInterfaceManager);
        ViewGroup list = (ViewGroup) inDialog(R.id.subscriptionListContainer);
        View test = inDialog(R.id.btnTestSubscriptions);
        addAddress(inDialog(R.id.btnAddSubscription), server.subscription);
        assertEquals("测试完成：1/1 可用", toast());
        // The subscription's result counts its entries, here the single API it lists.
        assertEquals(List.of("127.0.0.1\n" + server.subscription + "\n可用，1个接口"), texts(list));
        ShadowToast.reset();
        click(test);
        waitFor(() -> toast() != null);
        assertEquals("测试完成：1/1 可用", toast());

        // A new activity's sidebar names the subscription's API, so subscriptions persist and
        // their APIs are expanded into the sidebar list.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.findViewById(R.id.btnMenu).performClick();
        assertEquals(List.of("本地影视"), texts(again.binding.subscriptionApiList));
    }

    @Test
    public void browsingListsPagesReloadsAndToastsFailures() throws Exception {
        click(R.id.btnReload);
        assertEquals("请先选择API影视接口", toast());
        selectApi();
        // Child 3 is the load-more row; it appends page 2 (two videos), and at 2 of 2 no load-more
        // row remains, giving five rows.
        click(b.videoList.getChildAt(3));
        assertEquals(List.of("星际远航（3集）", "深海之谜（2集）", "山城往事（2集）", "小龙历险记（3集）", "星空少年（2集）"),
                videoRows());
        click(R.id.btnReload);
        // Reload returns to page 1: three videos plus the load-more row make 4.
        assertEquals(4, videoRows().size());
        // With the server down, the next reload fails; videoRows waits for loading to end before
        // the failure toast is checked.
        server.server.stop(0);
        click(R.id.btnReload);
        videoRows();
        assertEquals("加载失败，请检查接口", toast());
    }

    @Test
    public void categoriesFilterTheListAndHighlightTheCurrentOne() throws Exception {
        click(R.id.btnCategories);
        assertEquals("请先选择API影视接口", toast());
        selectApi();
        click(R.id.btnCategories);
        ViewGroup grid = (ViewGroup) inDialog(R.id.categoryGrid);
        // The grid starts with 全部, then the server's categories in order.
        assertEquals(List.of("全部", "电影", "动漫"), texts(grid));
        // The current category is drawn black and the others 0xFFCCCCCC grey; choosing index 2
        // moves the black to it.
        assertEquals(0xFF000000, ((TextView) grid.getChildAt(0)).getCurrentTextColor());
        click(grid.getChildAt(2));
        // Category 2 keeps only its two videos, and the status text names the category.
        assertEquals(List.of("小龙历险记（3集）", "星空少年（2集）"), videoRows());
        assertTrue(b.statusText.getText().toString().contains("动漫"));
        click(R.id.btnCategories);
        grid = (ViewGroup) inDialog(R.id.categoryGrid);
        assertEquals(0xFFCCCCCC, ((TextView) grid.getChildAt(0)).getCurrentTextColor());
        assertEquals(0xFF000000, ((TextView) grid.getChildAt(2)).getCurrentTextColor());
    }

    @Test
    public void searchByButtonAndKeyboardAndBlankKeyword() throws Exception {
        click(R.id.btnSearch);
        // Search without an API gives its own wording, unlike reload, categories and home.
        assertEquals("请先在接口管理中选择API接口", toast());
        selectApi();
        click(R.id.btnSearch);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(inDialog(R.id.btnSubmitSearch));
        assertEquals("请输入关键词", toast());
        // A blank keyword keeps the dialog open.
        assertTrue(dialog.isShowing());
        ((EditText) inDialog(R.id.editKeyword)).setText(" 星 ");
        click(inDialog(R.id.btnSubmitSearch));
        assertFalse(dialog.isShowing());
        assertEquals(List.of("星际远航（3集）", "星空少年（2集）"), videoRows());

        click(R.id.btnSearch);
        EditText keyword = (EditText) inDialog(R.id.editKeyword);
        assertEquals("星", keyword.getText().toString());
        keyword.setText("深海");
        // The keyboard's search action submits the same way as the button.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of("深海之谜（2集）"), videoRows());
    }

    @Test
    public void homeClearsFiltersAndListsEverything() throws Exception {
        click(R.id.btnHome);
        assertEquals("请先选择API影视接口", toast());
        selectApi();
        // Category 2 plus keyword 星 leaves only 星空少年, one page and so one row with no load-more
        // row.
        activity.selectedCategoryId = 2;
        activity.searchKeyword = "星";
        click(R.id.btnReload);
        assertEquals(1, videoRows().size());
        click(R.id.btnHome);
        // Home resets keyword and category to their defaults and reloads all four rows.
        assertEquals("", activity.searchKeyword);
        assertEquals(0, activity.selectedCategoryId);
        assertEquals(4, videoRows().size());
    }

    @Test
    public void playCurrentNeedsAVideoWithAnAddress() throws Exception {
        click(R.id.btnPlayCurrent);
        assertEquals("当前没有正在播放的影片", toast());
        // A video with an empty episode list is selected but has nothing to play.
        activity.selectedVideo = new VideoItem("无地址", Collections.emptyList());
        click(R.id.btnPlayCurrent);
        assertEquals("该影片暂无播放地址", toast());

        playFirstVideo();
        click(R.id.btnNextEpisode);
        click(R.id.btnPlayCurrent);
        // Playing the current video starts episode 1 of 星际远航 and sets play-when-ready.
        assertEquals(server.base + "/media/101-1.mp4", media());
        assertTrue(activity.player.getPlayWhenReady());
        click(R.id.btnOpenWeb);
        click(R.id.btnWebPlay);
        assertTrue(b.playerContainer.isShown());
        // The title reads name, two spaces, then episode number and count.
        assertEquals("星际远航  1/3", b.playerTitle.getText().toString());
    }

    @Test
    public void playerControlsSeekToggleRepeatMuteAndStepEpisodes() throws Exception {
        playFirstVideo();
        click(R.id.playPauseButton);
        assertFalse(activity.player.getPlayWhenReady());
        // Called directly so the button label reflects the paused state; it reads 播放 while paused.
        activity.updateControls(true);
        assertEquals("播放", b.playPauseButton.getText().toString());
        click(R.id.btnForward15);
        click(R.id.btnForward15);
        click(R.id.btnBack15);
        // Forward 15, forward 15, back 15 leaves 15000 ms.
        assertEquals(15000L, activity.player.getCurrentPosition());
        click(R.id.btnBack15);
        click(R.id.btnBack15);
        // Two more back steps stop at 0 rather than going to -15000.
        assertEquals(0L, activity.player.getCurrentPosition());
        click(R.id.playPauseButton);
        assertTrue(activity.player.getPlayWhenReady());

        click(R.id.repeatButton);
        // Mode 1 is repeat-one in the Media3 Player constants; the tint turns white (-1) when on
        // and 0xFF717171 grey when off.
        assertEquals(1, activity.player.getRepeatMode());
        assertEquals(-1, b.repeatButton.getImageTintList().getDefaultColor());
        click(R.id.repeatButton);
        assertEquals(0, activity.player.getRepeatMode());
        assertEquals(0xFF717171, b.repeatButton.getImageTintList().getDefaultColor());

        click(R.id.volumeButton);
        // Muting sets volume 0 and swaps the icon; a second click restores volume 1 and the other
        // icon.
        assertEquals(0f, activity.player.getVolume(), 0f);
        assertEquals(R.drawable.ic_volume_off, shadowOf(b.volumeButton.getDrawable()).getCreatedFromResId());
        click(R.id.volumeButton);
        assertEquals(1f, activity.player.getVolume(), 0f);
        assertEquals(R.drawable.ic_volume_up, shadowOf(b.volumeButton.getDrawable()).getCreatedFromResId());

        click(R.id.btnPrevEpisode);
        // Stepping back from episode 1 only toasts.
        assertEquals("已经是第一集", toast());
        click(R.id.btnNextEpisode);
        click(R.id.btnNextEpisode);
        assertEquals(server.base + "/media/101-3.mp4", media());
        click(R.id.btnNextEpisode);
        // At 3 of 3 the next step toasts and the title stays at 3/3.
        assertEquals("已经是最后一集", toast());
        assertEquals("星际远航  3/3", b.playerTitle.getText().toString());
    }

    @Test
    public void fullscreenHidesTheBrowsePanelAndATapTogglesTheControls() throws Exception {
        playFirstVideo();
        click(R.id.btnFullscreen);
        assertTrue(activity.fullscreen);
        assertFalse(b.controlsView.isShown());
        // Fullscreen sets the window's FLAG_FULLSCREEN and hides the browse panel.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        click(R.id.playerView);
        // Taps on the player toggle the control bar while staying in fullscreen.
        assertTrue(b.controlsBar.isShown());
        click(R.id.playerView);
        assertFalse(b.controlsBar.isShown());
        assertTrue(activity.fullscreen);
        // A third tap brings the bar back before exit is clicked; exit clears the flag and shows
        // the panel again.
        click(R.id.playerView);
        click(R.id.btnExitFullscreen);
        assertFalse(activity.fullscreen);
        assertTrue(b.controlsView.isShown());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void webPageOpensTheEpisodeSwapsAndReloads() throws Exception {
        click(R.id.btnOpenWeb);
        // Without a selected video there is no page to open.
        assertEquals("暂无地址", toast());
        playFirstVideo();
        click(R.id.btnOpenWeb);
        assertFalse(b.playerContainer.isShown());
        assertTrue(b.webContainer.isShown());
        // The web view loads the activity's current video address and replaces the player.
        assertEquals(activity.videoUrl, shadowOf(b.webView).getLastLoadedUrl());
        click(R.id.btnWebBack);
        assertTrue(b.playerContainer.isShown());
        assertFalse(b.webContainer.isShown());
        click(R.id.btnShowWeb);
        assertTrue(b.webContainer.isShown());
        click(R.id.btnWebReload);
        // The reload button calls WebView.reload once; showing the page again does not count as a
        // reload.
        assertEquals(1, shadowOf(b.webView).getReloadInvocations());
    }

    @Test
    public void externalPlayPlaysAnAddressOrALocalFile() {
        click(R.id.btnExternal);
        click(inDialog(R.id.btnPlayExternal));
        // An empty address only toasts and the dialog stays usable.
        assertEquals("请输入播放地址", toast());
        ((EditText) inDialog(R.id.editExternalUrl)).setText(server.base + "/media/live.m3u8");
        click(inDialog(R.id.btnPlayExternal));
        assertEquals(server.base + "/media/live.m3u8", media());

        click(R.id.btnExternal);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(inDialog(R.id.btnLocalFile));
        assertFalse(dialog.isShowing());
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("video/*", request.getType());
        Uri file = Uri.parse("content://media/external/video/media/7");
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file.toString(), media());
        // The returned URI plays as a one-item list, titled with its last segment 7 and 1/1.
        assertEquals("7  1/1", b.playerTitle.getText().toString());
    }
}
