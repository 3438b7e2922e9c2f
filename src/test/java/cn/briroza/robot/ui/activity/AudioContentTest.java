/*
 * Robolectric tests of the audio screens for a logged-in app linked to robot "m1"; server, robot,
 * user and waitFor come from LinkedAppTest. Each test builds a screen and waits on the main looper
 * until the server's catalogue has filled its views. It then clicks as a user would and checks the
 * effect on the robot (songNames, playing, listPosition) or on the server (push records,
 * favourites). Views are found by the text they show: find walks the tree depth first, and tapRow
 * climbs from the matching text up to the list's direct child so the click reaches the row.
 */
package cn.briroza.robot.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.LinkedAppTest;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.ui.MainActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The audio content screens of a logged-in app with robot "m1" online, against the stand-in
 * server's catalogue and robot.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioContentTest extends LinkedAppTest {

    /** Whether a TextView under view shows text. */
    private static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /**
     * Depth first, children in index order, returning the first TextView whose whole text equals
     * text; null when none matches, so callers that use the result directly fail if the text is
     * not shown.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The decor view holds the whole window, so a search from it also sees views that fragments
     * added.
     */
    private static View content(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the row of a list that shows text (the row is the view the list holds). */
    private static void tapRow(View list, String text) {
        // The text must lie under list; otherwise the climb fails with an exception instead of
        // clicking some other view.
        View view = find(list, text);
        // Stops at the direct child of list, the row the list wires its clicks to; a TextView
        // inside a row layout needs one step up.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static Intent started(Activity activity) throws InterruptedException {
        // As in nextStarted, peek keeps the intent queued and get consumes it.
        waitFor("a screen started", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The fragment of the main screen's tab titled tab, shown. */
    private static <F extends Fragment> F tab(int tab, Class<F> type) throws InterruptedException {
        // A new MainActivity is built on every call; the bottom bar is searched for the tab's
        // label, so tab must be a string resource that the bar shows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        find(main.findViewById(R.id.bottomBar), main.getString(tab)).performClick();
        // Fragments are added through the looper after the click, so the list stays empty until
        // waitFor has idled it.
        waitFor("the tab", () -> !main.getSupportFragmentManager().getFragments().isEmpty());
        // Returns the first fragment of the requested type and skips any others.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void homeShowsTheCatalogueSectionsAndOpensACategory() throws Exception {
        View home = tab(R.string.tab_audio, cn.briroza.robot.ui.fragment.MusicPushFragment.class).getView();
        waitFor("the home sections", () -> shows(home, "精品推荐") && shows(home, "小小专区") && shows(home, "国学"));
        // The category text's grandparent is the list holding its row, so tapRow climbs back to
        // the text's parent, which is the row.
        tapRow((View) find(home, "国学").getParent().getParent(), "国学");
        Intent category = started((Activity) home.getContext());
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing parentId fails here rather than passing.
        assertEquals(13, category.getIntExtra("parentId", 0));
    }

    @Test
    public void categoryListsItsAlbumsAndOpensOne() throws Exception {
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class,
                new Intent().putExtra("labelId", 2).putExtra("parentId", 12).putExtra("title", "故事")).setup().get();
        waitFor("the albums", () -> shows(category.categoryrvv, "晚安故事"));
        // Exactly one row, so the list holds only that album.
        assertEquals(1, category.categoryrvv.getAdapter().getItemCount());
        tapRow(category.categoryrvv, "晚安故事");
        Intent album = started(category);
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("a2", album.getStringExtra("albumid"));
    }

    private AlbumActivity album(String albumId, int songs) throws InterruptedException {
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class,
                new Intent().putExtra("albumid", albumId).putExtra("pagetitle", "快乐儿歌")).setup().get();
        // The count is compared as text: 3 must show as "3", and an empty album as "0".
        waitFor("the songs", () -> ("" + songs).equals(album.listnum.getText().toString()));
        return album;
    }

    /** Play-all on the album, and the player it opens. */
    private PlaypushActivity playAll(String albumId, int songs) throws InterruptedException {
        AlbumActivity album = album(albumId, songs);
        album.play_all.performClick();
        // The player is built from the very intent the button fired, so it gets the extras the app
        // put in.
        Intent player = started(album);
        assertEquals(PlaypushActivity.class.getName(), player.getComponent().getClassName());
        return Robolectric.buildActivity(PlaypushActivity.class, player).setup().get();
    }

    @Test
    public void albumPlayAllMakesTheRobotPlayIt() throws Exception {
        PlaypushActivity player = playAll("a1", 3);
        // Both fields change when the push arrives over the robot's link; waiting on both avoids
        // reading the list before playback has begun.
        waitFor("the robot playing", () -> robot.songNames != null && robot.playing);
        assertEquals(Arrays.asList("小星星", "两只老虎", "拔萝卜"), robot.songNames);
        waitFor("the player's title", () -> "小星星".equals(((TextView) player.findViewById(R.id.bbtv_title)).getText().toString()));
        assertEquals("01:02", ((TextView) player.findViewById(R.id.totle_time)).getText().toString());

        player.findViewById(R.id.playing_icon_next).performClick();
        // listPosition counts from 0, so 1 is the second song, reached by next.
        waitFor("the next song", () -> robot.listPosition == 1);
    }

    @Test
    public void listPickOnAnRtosAndroidRobotPlaysThatSongOfTheList() throws Exception {
        // The device's mode name is changed before the player opens, so the player reads the new
        // mode.
        APPDataPersistent.getInstance().getLoginInfoBean().getDevice().setModeName("RTOS-Android");
        PlaypushActivity player = playAll("a1", 3);
        waitFor("the robot playing", () -> robot.songNames != null);
        player.findViewById(R.id.image_listlayout).performClick();
        ListView list = player.playlistAdapter.getContentView().findViewById(R.id.songlist_rv);
        // Position 2 picks the third song; the null view and the id 2 are passed straight to the
        // list's listener.
        list.performItemClick(null, 2, 2);
        waitFor("the song picked", () -> robot.listPosition == 2);
        // The robot still holds the whole list; only the position moved.
        assertEquals(Arrays.asList("小星星", "两只老虎", "拔萝卜"), robot.songNames);
    }

    @Test
    public void playerStopsWhenTheRobotGoneOfflineReportsNoMore() throws Exception {
        PlaypushActivity player = playAll("a2", 2);
        TextView time = player.findViewById(R.id.current_time);
        // A non-empty current time shows that at least one progress report has reached the player.
        waitFor("a report", () -> robot.playing && !time.getText().toString().isEmpty());
        robot.setOnline(false);
        // The app's link stores the robot's state in the "IsOnline" preference, and that is where
        // the offline state is observed.
        waitFor("the robot offline", () -> "OLE_OFFLINE".equals(SharedPreferencesUtils.getParam(PluginAPP.getInstance(), "IsOnline", "")));
        // Runs any updates already posted, so shown is the text after the last report.
        ShadowLooper.idleMainLooper();
        String shown = time.getText().toString();
        // Four seconds of wall time pass while waitFor keeps idling the looper, and the time text
        // must not change in that span.
        long until = System.currentTimeMillis() + 4000;
        waitFor("more than a report's interval", () -> System.currentTimeMillis() > until);
        assertEquals(shown, time.getText().toString());

        // Moves the looper clock ten seconds ahead so delayed tasks run; after that the player has
        // finished and toasted the stop message.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(player.isFinishing());
        assertEquals(player.getString(R.string.deviceplaystop), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyListsWhatWasPushed() throws Exception {
        playAll("a2", 2);
        // The server keys push records by the robot's id.
        waitFor("the push record", () -> server.state.pushRecords.containsKey("m1"));
        RecentListActivity history = Robolectric.buildActivity(RecentListActivity.class).setup().get();
        waitFor("the history", () -> shows(history.recyclerView, "小熊睡觉"));
        // One row for the one push, although the album has two songs.
        assertEquals(1, history.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void searchFindsWhatWasPlayedAndKeepsTheKeyword() throws Exception {
        playAll("a1", 3);
        waitFor("the push record", () -> server.state.pushRecords.containsKey("m1"));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.edit.setText("快乐");
        search.sousuo.performClick();
        waitFor("the album found", () -> shows(search.rvalbum, "快乐儿歌"));
        // The keyword matches the album but no song.
        assertEquals("0", search.songnum.getText().toString());
        // A fresh SearchActivity still lists the keyword, so the history outlives the first
        // activity.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertTrue(shows(again.historylist, "快乐"));
    }

    @Test
    public void ximalayaTrackPushMakesTheRobotPlayIt() throws Exception {
        // Sets the device's attachment before PushModeActivity is built, so the screen reads it on
        // creation.
        APPDataPersistent.getInstance().getLoginInfoBean().getDevice().setAttachment("{\"ximalaya\":\"true\"}");
        PushModeActivity browser = Robolectric.buildActivity(PushModeActivity.class).setup().get();
        View page = content(browser);
        waitFor("the albums", () -> shows(page, "宝宝故事会"));
        // The album's text view is itself a row, so its parent is the ListView.
        ListView list = (ListView) find(page, "宝宝故事会").getParent();
        // The first album row is clicked, the same ListView then shows that album's tracks, and
        // position 1 picks the second track.
        list.performItemClick(null, 0, 0);
        waitFor("the tracks", () -> shows(page, "小马过河"));
        list.performItemClick(null, 1, 0);
        // Building the player from the started intent is what sends the push to the robot.
        Robolectric.buildActivity(PlaypushActivity.class, started(browser)).setup();
        waitFor("the robot playing", () -> robot.songNames != null);
        assertEquals(Arrays.asList("龟兔赛跑", "小马过河"), robot.songNames);
        // The whole album is pushed, starting at the picked track.
        assertEquals(1, robot.listPosition);
    }

    private List<JSONObject> favourites() {
        // Favourites are kept per uid; getOrDefault gives an empty list before any exists, so the
        // size checks never meet null.
        return server.state.favourites.getOrDefault(user.uid, Collections.emptyList());
    }

    @Test
    public void albumFavouriteIsListedAndRemoved() throws Exception {
        album("a1", 3).image_favourite_ly.performClick();
        waitFor("the favourite kept", () -> favourites().size() == 1);

        FavouriteListActivity list = Robolectric.buildActivity(FavouriteListActivity.class).setup().get();
        list.findViewById(R.id.collection_album).performClick();
        View rows = list.findViewById(R.id.recentrv);
        waitFor("the favourite listed", () -> shows(rows, "快乐儿歌"));
        ((View) find(rows, "快乐儿歌").getParent()).findViewById(R.id.shanchu).performClick();
        waitFor("the favourite removed", () -> favourites().isEmpty() && !shows(rows, "快乐儿歌"));
    }

    @Test
    public void albumHeartKeepsAndRemovesTheFavouriteOfAnEmptyAlbum() throws Exception {
        // Adds album a5 with no songs to the server's seed before the screen loads it, so the
        // count shows 0.
        server.state.seed.getJSONObject("content").getJSONArray("albums").add(new JSONObject()
                .fluentPut("albumId", "a5").fluentPut("albumName", "新专辑").fluentPut("songs", new JSONArray()));
        AlbumActivity album = album("a5", 0);
        album.image_favourite_ly.performClick();
        // Waits until both the server and the activity's mHashMap hold the favourite before the
        // second click.
        waitFor("the favourite kept", () -> favourites().size() == 1 && album.mHashMap.containsKey("a5"));
        album.image_favourite_ly.performClick();
        waitFor("the favourite removed", () -> favourites().isEmpty());
    }

    @Test
    public void pictureBookPushMediaReachesTheRobot() throws Exception {
        HuibenFragment huiben = tab(R.string.tab_huiben, HuibenFragment.class);
        // The single-argument find finds the BridgeWebView by type.
        BridgeWebView page = find(huiben.getView());
        assertEquals(Const.HUIBEN_DUSHU, shadowOf(page).getLastLoadedUrl());
        // As the page's bridge script sends it.
        BridgeWebView.Native bridge = (BridgeWebView.Native) shadowOf(page).getJavascriptInterface("BridgeNative");
        // The values of ablumidMsg and singleMsg are themselves JSON text, hence the double
        // escaping; singleMsg lists one song, which becomes the robot's only song name, and "cb_1"
        // is the callback id.
        bridge.send("pushMedia", "{\"ablumidMsg\":\"{\\\"ablumid\\\":\\\"hb1\\\",\\\"albumName\\\":\\\"小兔子乖乖\\\"}\","
                + "\"singleMsg\":\"[{\\\"id\\\":\\\"hb11\\\",\\\"name\\\":\\\"小兔子乖乖 上\\\",\\\"duration\\\":40}]\","
                + "\"albumName\":\"小兔子乖乖\"}", "cb_1");
        waitFor("the robot playing the book", () -> robot.songNames != null && robot.playing);
        assertEquals(Arrays.asList("小兔子乖乖 上"), robot.songNames);
        // The app answers with _handleResponse, the same callback id and an empty payload;
        // String.valueOf also copes with no script having run yet.
        waitFor("the answer to the page", () -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript())
                .equals("WebViewJavascriptBridge._handleResponse(\"cb_1\", \"\")"));
    }

    /**
     * Depth first like the text search, but by type; the instanceof test in the loop condition
     * also ends the loop for leaf views.
     */
    private static BridgeWebView find(View view) {
        if (view instanceof BridgeWebView) {
            return (BridgeWebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            BridgeWebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
