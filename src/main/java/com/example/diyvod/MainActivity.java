/*
 * Runs a video-on-demand browser screen. onCreate builds the view binding, the ExoPlayer and one
 * click listener per button, then loads the saved sources from SharedPreferences. Choosing an API
 * in the sidebar calls fetchVideos, which requests a page off the main thread through async and
 * httpGet, parses each entry with parseVideo and redraws the list with refreshVideos. Tapping a
 * video goes to startPlayback, and seekBy moves between episodes. Subscriptions, their listed APIs
 * and managed APIs live in three lists that load fills and saveSources writes back as JSON; every
 * view and field update happens on the main thread, because async posts results back through
 * handler.
 */
package com.example.diyvod;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import unnamed.ApiItem;
import unnamed.CategoryItem;
import unnamed.Checks;
import unnamed.MainActionClickListener;
import unnamed.MainBinding;
import unnamed.SubscriptionDialogViews;
import unnamed.VideoItem;

// The main screen: browses the videos of the selected API, plays them and manages the sources.
public class MainActivity extends Activity {
    /**
     * Request code shared with LocalFileClickListener; onActivityResult only plays results that
     * carry it.
     */
    public static final int REQUEST_CODE = 1001;

    public MainBinding binding;
    public ExoPlayer player;
    public ApiItem selectedApi;
    public VideoItem selectedVideo;
    public String videoUrl;
    /**
     * Kept non-null because refreshVideos calls isEmpty on it; an empty keyword leaves the wd
     * parameter out of pageUrl.
     */
    public String searchKeyword = "";
    /**
     * 0 means no category filter, since pageUrl adds t= only for a non-zero id.
     */
    public int selectedCategoryId;
    /**
     * Replaced whole, never edited in place, when a reply has a class array or another API is
     * picked.
     */
    public List<CategoryItem> categories = new ArrayList<>();
    public boolean fullscreen;
    public boolean webLoaded;
    public boolean repeatEnabled;
    public boolean muted;
    /**
     * Subscription addresses; each one is expected to answer a JSON array of name/url APIs.
     */
    public List<ApiItem> subscriptions = new ArrayList<>();
    /**
     * APIs gathered from the subscriptions at their last test; checkSources replaces this list as
     * a whole.
     */
    public List<ApiItem> subscriptionApis = new ArrayList<>();
    public List<ApiItem> managedApis = new ArrayList<>();
    /**
     * Final and changed in place: fetchVideos clears it on reset and appends to it for later
     * pages.
     */
    public final List<VideoItem> videos = new ArrayList<>();
    /**
     * page is the last page loaded and pageCount the total the API reports; both start at 0, so no
     * load-more row shows before a fetch.
     */
    public int page;
    public int pageCount;
    /**
     * 0-based index into selectedVideo.playUrls; the player title shows it plus one.
     */
    public int episode;

    /**
     * Posts async results back to the main thread, where views may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so requests run one at a time in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any listener or refresh below reads its views; a missing
        // view id throws here.
        binding = new MainBinding(getLayoutInflater().inflate(R.layout.activity_main, null, false));
        setContentView(binding.root);
        player = new ExoPlayer.Builder(this).build();
        player.setVideoSurfaceView(findViewById(R.id.playerView));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes the web view load followed links itself instead of handing
        // them to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        // Click targets in the order of MainActionClickListener's action ids 0 to 23
        int[] targets = {R.id.btnMenu, R.id.btnAbout, R.id.btnPlayCurrent, R.id.btnSearch, R.id.btnWebPlay,
            R.id.btnHome, R.id.btnCategories, R.id.btnInterfaceManager, R.id.btnApiManager, R.id.btnExternal,
            R.id.btnOpenWeb, R.id.btnBack15, R.id.btnForward15, R.id.playPauseButton, R.id.repeatButton,
            R.id.volumeButton, R.id.btnFullscreen, R.id.btnExitFullscreen, R.id.btnPrevEpisode,
            R.id.btnNextEpisode, R.id.btnWebBack, R.id.btnShowWeb, R.id.btnReload, R.id.btnWebReload};
        // The array index becomes the action id, so reordering targets changes what each button
        // does.
        for (int id = 0; id < targets.length; id++) {
            findViewById(targets[id]).setOnClickListener(new MainActionClickListener(id, this));
        }
        // The player view takes action 26; 24 and 25 go to the empty-list hint rows in
        // fillApiList.
        findViewById(R.id.playerView).setOnClickListener(new MainActionClickListener(26, this));
        // prefs must be set before the two refresh calls, since load reads from it.
        prefs = getSharedPreferences("sources", MODE_PRIVATE);
        refreshSubscriptions();
        refreshManagedApis();
        // With no API chosen yet this shows only the choose-an-API prompt and an empty list.
        refreshVideos(false);
    }

    @Override
    protected void onDestroy() {
        // Releases the player's resources; shutdownNow also attempts to stop a request still
        // running on the worker.
        player.release();
        executor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open sidebar before it is allowed to leave the activity.
        if (binding.sidebar.getVisibility() == View.VISIBLE) {
            setSidebarVisible(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // A picked file plays as a one-episode video named by the last segment of its Uri.
            startPlayback(new VideoItem(uri.getLastPathSegment(), Checks.listOf(uri.toString())), true);
        }
    }

    public void setSidebarVisible(boolean visible) {
        binding.sidebar.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The lists are rebuilt on each opening so they show the sources as last loaded or tested.
        if (visible) {
            fillApiList(binding.subscriptionApiList, subscriptionApis, 25, "暂无订阅接口");
            fillApiList(binding.managedApiList, managedApis, 24, "暂无API资源");
        }
    }

    private void fillApiList(LinearLayout list, List<ApiItem> apis, int hintAction, String hint) {
        list.removeAllViews();
        // An empty list gets one hint row whose tap dispatches the given action id.
        if (apis.isEmpty()) {
            list.addView(row(hint, new MainActionClickListener(hintAction, this)));
        }
        for (ApiItem api : apis) {
            list.addView(row(api.name, view -> {
                // Clears category, keyword and categories so the previous API's filters are not
                // sent to the new one, then loads its page 1.
                selectedApi = api;
                selectedCategoryId = 0;
                searchKeyword = "";
                categories = new ArrayList<>();
                setSidebarVisible(false);
                fetchVideos(true);
            }));
        }
    }

    private TextView row(String text, View.OnClickListener listener) {
        TextView row = new TextView(this);
        row.setText(text);
        // Opaque light grey text; padding is 12 dp across and 10 dp down, converted by dp.
        row.setTextColor(0xFFE0E0E0);
        row.setPadding(dp(12), dp(10), dp(12), dp(10));
        row.setOnClickListener(listener);
        return row;
    }

    public void showToast(long durationMs, String text) {
        // Longer than 2000 ms gives the long toast; every call in this class passes 1600 ms or
        // less, so those are short.
        Toast.makeText(this, text, durationMs > 2000L ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public Dialog createDialog(View view) {
        Dialog dialog = new Dialog(this);
        // The title feature must be dropped before setContentView, as Android rejects
        // requestWindowFeature afterwards.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return dialog;
    }

    public void setDialogWidth(Dialog dialog, float fraction) {
        Window window = dialog.getWindow();
        if (window != null) {
            // Width is a share of the screen: 0.9 on a 1080 px wide display gives 972 px, and
            // height wraps the content.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * fraction),
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public int dp(int value) {
        // Rounds to the nearest pixel: 12 dp at density 2.0 gives 24 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public static ColorStateList colorTint(int color) {
        return ColorStateList.valueOf(color);
    }

    // Runs work off the main thread and hands its result, or null when it failed, back to the main thread.
    public <T> void async(Callable<T> work, Consumer<T> done) {
        executor.execute(() -> {
            T result;
            try {
                result = work.call();
            } catch (Exception e) {
                // Any exception becomes a null result, so done must treat null as failure; work
                // that returns null looks the same.
                result = null;
            }
            // Copied to an effectively final local so the posted lambda can capture it.
            T value = result;
            // done runs on the main thread after the work finishes, whether it succeeded or
            // failed.
            handler.post(() -> done.accept(value));
        });
    }

    static String httpGet(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // Connecting and reading each give up after 8 seconds with an IOException.
        connection.setConnectTimeout(8000);
        connection.setReadTimeout(8000);
        // getInputStream throws IOException for error statuses such as 404, so callers see those
        // as failures too.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8 whatever charset the server declares.
            return out.toString("UTF-8");
        } finally {
            // Disconnects even when reading throws.
            connection.disconnect();
        }
    }

    static String pageUrl(String api, int page, int category, String keyword) throws IOException {
        // Uses & when the api already has a query. For page 2, category 5 and keyword "a b" on an
        // api without ?, the suffix is ?ac=detail&pg=2&t=5&wd=a+b.
        return api + (api.contains("?") ? "&" : "?") + "ac=detail&pg=" + page + (category != 0 ? "&t=" + category : "")
                + (keyword.isEmpty() ? "" : "&wd=" + URLEncoder.encode(keyword, "UTF-8"));
    }

    // reset: page 1 into a new list; otherwise the next page is appended.
    public void fetchVideos(boolean reset) {
        // reset restarts at page 1; otherwise a list on page 3 asks for page 4.
        int next = reset ? 1 : page + 1;
        // selectedApi must be set. The inputs are read now, so a filter changed while the request
        // runs does not alter it.
        String api = selectedApi.url;
        int category = selectedCategoryId;
        String keyword = searchKeyword;
        // Shows the loading status and drops the load-more row, so it can't be tapped twice for
        // the same page.
        refreshVideos(true);
        async(() -> new JSONObject(httpGet(pageUrl(api, next, category, keyword))), json -> {
            // A network, status or JSON failure arrives as null; the list and page stay as they
            // were.
            if (json == null) {
                showToast(1600L, "加载失败，请检查接口");
                refreshVideos(false);
                return;
            }
            if (reset) {
                // Cleared only once a reply has arrived, so a failed reload keeps the old list.
                videos.clear();
            }
            // The reply's page wins over the one asked for; without pagecount the total equals
            // page, which hides the load-more row.
            page = json.optInt("page", next);
            pageCount = json.optInt("pagecount", page);
            JSONArray list = json.optJSONArray("list");
            for (int i = 0; list != null && i < list.length(); i++) {
                videos.add(parseVideo(list.optJSONObject(i)));
            }
            JSONArray classes = json.optJSONArray("class");
            // Categories are replaced only when the reply carries a class array; otherwise the
            // previous ones stay.
            if (classes != null) {
                categories = new ArrayList<>();
                for (int i = 0; i < classes.length(); i++) {
                    JSONObject type = classes.optJSONObject(i);
                    categories.add(new CategoryItem(type.optInt("type_id"), type.optString("type_name")));
                }
            }
            refreshVideos(false);
        });
    }

    // vod_play_url is name$url#name$url, with further sources after $$$.
    static VideoItem parseVideo(JSONObject json) {
        // Only the first source before $$$ is used: "A$u1#B$u2$$$C$u3" keeps "A$u1#B$u2".
        String play = json.optString("vod_play_url").split("\\$\\$\\$")[0];
        List<String> urls = new ArrayList<>();
        for (String episode : play.split("#")) {
            // Text after the first $ is the address, so "A$u1" gives u1; an entry without $ is
            // taken whole, since indexOf returns -1.
            String url = episode.substring(episode.indexOf('$') + 1).trim();
            // Empty entries, as from a missing vod_play_url, are skipped, so a video can end up
            // with no addresses.
            if (!url.isEmpty()) {
                urls.add(url);
            }
        }
        return new VideoItem(json.optString("vod_name"), urls);
    }

    public void refreshVideos(boolean loading) {
        // Builds the status line from the API name, the selected category's label, the keyword and
        // the load state, joined by " · ".
        StringBuilder status = new StringBuilder(selectedApi == null ? "请从菜单选择API接口" : selectedApi.name);
        for (CategoryItem category : categories) {
            // A selected id not found in categories adds no label.
            if (category.id == selectedCategoryId) {
                status.append(" · ").append(category.label);
            }
        }
        if (!searchKeyword.isEmpty()) {
            status.append(" · 搜索：").append(searchKeyword);
        }
        if (loading) {
            status.append(" · 加载中…");
        } else if (selectedApi != null && videos.isEmpty()) {
            status.append(" · 暂无影片");
        }
        binding.statusText.setText(status);
        // Rows are rebuilt from videos on each call, so the list matches the field.
        binding.videoList.removeAllViews();
        for (VideoItem video : videos) {
            // Each row shows the name and the episode count: 12 addresses give （12集）.
            binding.videoList.addView(row(video.name + "（" + video.playUrls.size() + "集）", view -> {
                // A video without addresses gets a toast instead, since startPlayback needs at
                // least one.
                if (video.playUrls.isEmpty()) {
                    showToast(1000L, "该影片暂无播放地址");
                } else {
                    startPlayback(video, true);
                }
            }));
        }
        // Page 2 of 5 adds 加载更多（2/5）, whose tap appends page 3.
        if (!loading && page < pageCount) {
            binding.videoList.addView(row("加载更多（" + page + "/" + pageCount + "）", view -> fetchVideos(false)));
        }
    }

    public void reloadVideos() {
        // fetchVideos needs selectedApi, so without one only a toast is shown.
        if (selectedApi == null) {
            showToast(1400L, "请先选择API影视接口");
            return;
        }
        fetchVideos(true);
    }

    public void refreshSubscriptions() {
        subscriptions = load("subscriptions");
        subscriptionApis = load("subscriptionApis");
    }

    public void refreshManagedApis() {
        managedApis = load("managedApis");
    }

    private List<ApiItem> load(String key) {
        try {
            // A missing key reads as an empty array.
            return parseApis(new JSONArray(prefs.getString(key, "[]")));
        } catch (JSONException e) {
            showToast(1400L, "数据读取失败");
            return new ArrayList<>();
        }
    }

    static List<ApiItem> parseApis(JSONArray array) throws JSONException {
        List<ApiItem> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // getString throws for a missing name or url, which fails the whole array instead of
            // skipping that entry.
            items.add(new ApiItem(array.getJSONObject(i).getString("name"), array.getJSONObject(i).getString("url")));
        }
        return items;
    }

    private static String toJson(List<ApiItem> items) {
        JSONArray array = new JSONArray();
        try {
            for (ApiItem item : items) {
                array.put(new JSONObject().put("name", item.name).put("url", item.url));
            }
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return array.toString();
    }

    public void saveSources() {
        // All three lists go in one edit; apply updates the in-memory prefs at once and writes to
        // disk in the background.
        prefs.edit().putString("subscriptions", toJson(subscriptions)).putString("subscriptionApis", toJson(subscriptionApis))
                .putString("managedApis", toJson(managedApis)).apply();
    }

    // Asks for an address; a blank one or one not starting with http adds nothing.
    public void askAddress(Consumer<String> onAddress) {
        EditText edit = new EditText(this);
        edit.setHint("http://");
        new AlertDialog.Builder(this).setTitle("添加地址").setView(edit).setNegativeButton("取消", null)
                .setPositiveButton("添加", (dialog, which) -> {
                    String url = edit.getText().toString().trim();
                    // Only the prefix is checked, so https addresses pass as well.
                    if (!url.startsWith("http")) {
                        showToast(1400L, "请输入以http开头的地址");
                    } else {
                        onAddress.accept(url);
                    }
                }).show();
    }

    // Fetches every subscription or managed API off the main thread and sets its status. Subscriptions
    // answer a JSON array of APIs, which are kept. Then saves, toasts a summary and calls done.
    public void checkSources(boolean subscription, Runnable done) {
        // A snapshot, so the worker loop doesn't see entries added while it runs; the items
        // themselves are shared and get their status set on the worker thread.
        List<ApiItem> items = new ArrayList<>(subscription ? subscriptions : managedApis);
        async(() -> {
            List<ApiItem> apis = new ArrayList<>();
            for (ApiItem item : items) {
                try {
                    if (subscription) {
                        // A subscription counts as usable when its body parses as an array of
                        // name/url objects; the APIs of every usable one are gathered.
                        List<ApiItem> listed = parseApis(new JSONArray(httpGet(item.url)));
                        apis.addAll(listed);
                        item.status = "可用，" + listed.size() + "个接口";
                    } else {
                        // A managed API counts as usable when page 1 has a list array; 20 entries
                        // give 可用，20部影片.
                        item.status = "可用，" + new JSONObject(httpGet(pageUrl(item.url, 1, 0, ""))).getJSONArray("list").length() + "部影片";
                    }
                } catch (Exception e) {
                    // A failure marks only this entry, and the loop goes on to the next.
                    item.status = "不可用";
                }
            }
            return apis;
        }, apis -> {
            if (subscription) {
                // Replaced, not merged, so APIs from subscriptions that failed this test are
                // dropped.
                subscriptionApis = apis;
            }
            // Saving here also keeps entries just added in the managers; statuses are not stored,
            // since toJson writes only name and url.
            saveSources();
            int working = 0;
            for (ApiItem item : items) {
                // Each item has a status by now; those starting with 可用 count, so 3 of 4 shows
                // 3/4.
                working += item.status.startsWith("可用") ? 1 : 0;
            }
            showToast(1600L, "测试完成：" + working + "/" + items.size() + " 可用");
            done.run();
        });
    }

    public void bindSubscriptionDialog(SubscriptionDialogViews views, Dialog dialog) {
        bindSources(views, subscriptions);
    }

    public void bindManagedApiDialog(SubscriptionDialogViews views, Dialog dialog) {
        bindSources(views, managedApis);
    }

    private void bindSources(SubscriptionDialogViews views, List<ApiItem> items) {
        views.listContainer.removeAllViews();
        for (ApiItem item : items) {
            // Rows carry no click listener; the status line appears only once a test has set it.
            views.listContainer.addView(row(item.name + "\n" + item.url + (item.status == null ? "" : "\n" + item.status), null));
        }
        views.emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // The episode index goes back to 0 when asked or when the video changes.
    public void startPlayback(VideoItem video, boolean firstEpisode) {
        // Compares by reference, so a different object with the same addresses counts as a new
        // video.
        if (firstEpisode || video != selectedVideo) {
            episode = 0;
        }
        selectedVideo = video;
        // playUrls must have an entry at episode, or get throws.
        videoUrl = video.playUrls.get(episode);
        // Marks the web view as not holding this address yet.
        webLoaded = false;
        player.setMediaItem(MediaItem.fromUri(videoUrl));
        player.prepare();
        player.play();
        binding.webContainer.setVisibility(View.GONE);
        binding.playerContainer.setVisibility(View.VISIBLE);
        // The episode is shown 1-based: index 0 of 12 reads 1/12.
        binding.playerTitle.setText(video.name + "  " + (episode + 1) + "/" + video.playUrls.size());
        updateControls(true);
    }

    public void seekBy(int step, boolean silent) {
        // step counts episodes: from index 0, a step of -1 gives -1, which is out of range.
        int target = episode + step;
        if (selectedVideo == null || target < 0 || target >= selectedVideo.playUrls.size()) {
            if (!silent) {
                showToast(1200L, step < 0 ? "已经是第一集" : "已经是最后一集");
            }
            return;
        }
        episode = target;
        // false keeps the new episode, as the video object is unchanged.
        startPlayback(selectedVideo, false);
    }

    public long clampPosition(long positionMs) {
        // Negative positions become 0, so -5000 ms gives 0; others pass through.
        return Math.max(0L, positionMs);
    }

    public void updateControls(boolean visible) {
        binding.controlsBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The label names what a tap does: while playback is wanted it reads 暂停.
        binding.playPauseButton.setText(player.getPlayWhenReady() ? "暂停" : "播放");
    }

    public boolean isPlaybackOpen() {
        // Needs both a loaded item and a visible player, since a media item stays set after the
        // player is hidden.
        return player.getCurrentMediaItem() != null && binding.playerContainer.getVisibility() == View.VISIBLE;
    }

    public void hideControlsBar() {
        binding.controlsBar.setVisibility(View.GONE);
    }

    public void enterFullscreen() {
        fullscreen = true;
        // leaveFullscreen undoes both of these steps.
        binding.controlsView.setVisibility(View.GONE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void leaveFullscreen() {
        fullscreen = false;
        binding.controlsView.setVisibility(View.VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void onControlsHidden() {
        // Hiding the controls switches to fullscreen.
        enterFullscreen();
    }
}
