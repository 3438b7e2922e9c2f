/*
 * Exercises the music tab of the main screen and the screens it opens (an album list, search, the
 * player and a floating player service) against the catalogue seeded at the inherited `server` and
 * the inherited `robot`. musicTab clicks the bar item whose text is the tab_music string, takes
 * the NanerPushFragment's data binding and waits until all six sections are visible. open clicks a
 * view, asserts the class of the next started activity and builds that screen from the same
 * intent. shown waits until a list has laid out every adapter item as a child and reads the song
 * names in child order. player chains these to reach a player from the huayulayout list.
 */
package cn.briroza.robot.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.databinding.NanerPushFragmentBinding;
import cn.briroza.robot.netty.LinkedAppTest;
import cn.briroza.robot.ui.activity.NanerAlbumListActivity;
import cn.briroza.robot.ui.activity.NanerPlaypushActivity;
import cn.briroza.robot.ui.activity.NanersearchActivity;
import cn.briroza.robot.ui.fragment.NanerPushFragment;
import cn.briroza.robot.ui.service.NanerFloatingService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The Migu music tab, its song lists, its search and its player, against the stand-in server's
 * catalogue and robot.
 */
@RunWith(RobolectricTestRunner.class)
public class MiguMusicTest extends LinkedAppTest {

    /** The song names a list shows, once it shows all of them. */
    private static List<String> shown(RecyclerView rv) throws InterruptedException {
        // Requiring the child count to equal the item count keeps a half-bound list from being
        // read; it assumes every item fits on screen as a child.
        waitFor("songs", () -> rv.getAdapter() != null && rv.getChildCount() > 0 && rv.getAdapter().getItemCount() == rv.getChildCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_songname)).getText().toString());
        }
        return names;
    }

    /** The main screen on its music tab, all its sections loaded. */
    private NanerPushFragmentBinding musicTab() throws InterruptedException {
        ViewGroup bar = main.findViewById(R.id.bottomBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Each bar child is read as a TextView, and the one whose text matches the tab_music
            // string is clicked.
            if (((TextView) bar.getChildAt(i)).getText().toString().equals(main.getString(R.string.tab_music))) {
                bar.getChildAt(i).performClick();
            }
        }
        waitFor("music tab", () -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NanerPushFragment));
        // The waitFor above ensures a NanerPushFragment exists, so get() finds one; the binding is
        // the one attached to that fragment's root view.
        NanerPushFragmentBinding home = DataBindingUtil.getBinding(main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NanerPushFragment).findFirst().get().getView());
        View[] sections = {home.regelayout, home.huayulayout, home.huaijiulayout, home.oumeilayout, home.yueyulayout, home.biaoshenglayout};
        waitFor("sections", () -> Arrays.stream(sections).allMatch(v -> v.getVisibility() == View.VISIBLE));
        return home;
    }

    /** The screen a click on view starts, brought up. */
    private static <T extends Activity> T open(View view, Class<T> type) {
        view.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A click that started nothing leaves next null and fails here.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The player, opened from the 华语 list (一起飞, 春风里, 小小的梦) at row. */
    private NanerPlaypushActivity player(int row) throws InterruptedException {
        NanerAlbumListActivity album = open(musicTab().huayulayout, NanerAlbumListActivity.class);
        RecyclerView rv = album.findViewById(R.id.rv);
        // Waiting for the album's list first ensures the child at row exists before it is clicked:
        // row 1 picks the second name listed.
        shown(rv);
        return open(rv.getChildAt(row), NanerPlaypushActivity.class);
    }

    private static String title(Activity player) {
        return ((TextView) player.findViewById(R.id.bbtv_title)).getText().toString();
    }

    @Test
    public void musicHomeFillsItsSectionsFromTheCatalogue() throws Exception {
        NanerPushFragmentBinding home = musicTab();
        // The tips view is gone once the sections have loaded.
        assertEquals(View.GONE, home.tips.getVisibility());
        assertEquals(Arrays.asList("春风里", "小小的梦", "Blue River"), shown(home.rv));
        assertEquals(Arrays.asList("一起飞", "春风里", "小小的梦"), shown(home.rv1));
        assertEquals(Arrays.asList("月光小夜曲", "小小的梦"), shown(home.rv2));
        assertEquals(Arrays.asList("Morning Light", "Blue River"), shown(home.rv3));
        assertEquals(Arrays.asList("山下的梦", "旧街灯"), shown(home.rv4));
        assertEquals(Arrays.asList("一起飞", "海边的风"), shown(home.rv5));
    }

    @Test
    public void albumOpensWithItsSongsAndLeavesOutOnesTheCatalogueLost() throws Exception {
        NanerPushFragmentBinding home = musicTab();
        NanerAlbumListActivity album = open(home.regelayout, NanerAlbumListActivity.class);
        assertEquals("热歌", ((TextView) album.findViewById(R.id.bbtv_title)).getText().toString());
        assertEquals(Arrays.asList("春风里", "小小的梦", "Blue River"), shown(album.findViewById(R.id.rv)));

        // A tap on the section's list (down, move, up) opens it once.
        long now = SystemClock.uptimeMillis();
        // All three events share one down and event time at point (1, 1); together with the null
        // check below they prove the tap starts the album screen exactly once.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            home.rv.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
        }
        assertEquals(NanerAlbumListActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A song gone from the catalogue fails its look-up: the list still comes, without it.
        server.state.seed.getJSONObject("migu").getJSONArray("songs").remove(0);
        // After the first catalogue song is removed, the album drops only the song whose look-up
        // failed, the middle one, and keeps the other two in order.
        album = open(home.regelayout, NanerAlbumListActivity.class);
        assertEquals(Arrays.asList("春风里", "Blue River"), shown(album.findViewById(R.id.rv)));
    }

    @Test
    public void searchFindsTheMatchingSongsOnly() throws Exception {
        NanersearchActivity search = open(musicTab().searchLy, NanersearchActivity.class);
        TextView edit = search.findViewById(R.id.edit);
        edit.setText("梦");
        // Firing IME_ACTION_SEARCH on the field runs the search as the keyboard's search key
        // would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("小小的梦", "山下的梦"), shown(search.findViewById(R.id.rv)));

        // A search again shows its own finds only once.
        RecyclerView rv = search.findViewById(R.id.rv);
        // The first adapter is kept so the second search can be told apart by a new adapter;
        // reading the list before that could return the first search's names.
        RecyclerView.Adapter<?> first = rv.getAdapter();
        edit.setText("林一");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("second search", () -> rv.getAdapter() != first);
        assertEquals(Arrays.asList("小小的梦", "月光小夜曲"), shown(rv));

        // A search that finds nothing closes its loading dialog too.
        edit.setText("没有这首");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The loading dialog is up as soon as the search fires; the same dialog object is checked
        // again for the last search.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        waitFor("dialog closed", () -> !dialog.isShowing());

        // An empty keyword: the server's refusal shows.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(dialog.isShowing());
        // The refusal arrives as a toast from the server's answer, and the loading dialog must be
        // closed once it is shown.
        waitFor("refusal shown", () -> "请输入歌名".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pushedSongPlaysOnTheRobotAndThePlayerFollowsIt() throws Exception {
        // With overlay drawing allowed, the player opens without sending the user to the overlay
        // settings first.
        ShadowSettings.setCanDrawOverlays(true);
        NanerPlaypushActivity player = player(1);
        // The title follows the status the robot reports: row 1 pushes the whole list of three
        // names with position 1, so the title becomes the second song.
        waitFor("robot's status", () -> title(player).equals("春风里"));
        assertTrue(robot.naner && robot.playing);
        assertEquals(Arrays.asList("一起飞", "春风里", "小小的梦"), robot.songNames);
        assertEquals(1, robot.listPosition);

        // Next moves the robot to position 2 and the title follows; the play icon then pauses the
        // robot.
        player.findViewById(R.id.playing_icon_next).performClick();
        waitFor("next song", () -> title(player).equals("小小的梦"));
        assertEquals(2, robot.listPosition);
        player.findViewById(R.id.playing_icon_play).performClick();
        waitFor("pause", () -> !robot.playing);
    }

    @Test
    public void floatingPlayerOpensOnceAllowedAndReopensThePlayer() throws Exception {
        // With overlay drawing not allowed, opening the player starts a for-result request for the
        // overlay settings screen.
        ShadowSettings.setCanDrawOverlays(false);
        NanerPlaypushActivity player = player(0);
        ShadowActivity.IntentForResult ask = shadowOf(player).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // Granting the permission and delivering RESULT_OK makes the player start
        // NanerFloatingService.
        shadowOf(player).receiveResult(ask.intent, Activity.RESULT_OK, null);

        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NanerFloatingService.class.getName(), start.getComponent().getClassName());
        // Robolectric records the service start without running it, so the service is built from
        // that intent and given one start command (flags 0, start id 1).
        Robolectric.buildService(NanerFloatingService.class, start).create().startCommand(0, 1);
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // The floating view is found among the windows added through WindowManager by its
        // float_name child, which shows the song of row 0.
        View floating = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews().stream()
                .filter(v -> v.findViewById(R.id.float_name) != null).findFirst().get();
        assertEquals("一起飞", ((TextView) floating.findViewById(R.id.float_name)).getText().toString());

        // Its cover reopens the player, which still pushes a song picked from its list.
        floating.findViewById(R.id.float_cover).performClick();
        Intent reopen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The floating cover reopens the player with isfloat set, and that player is built from
        // the same intent.
        assertTrue(reopen.getBooleanExtra("isfloat", false));
        NanerPlaypushActivity again = Robolectric.buildActivity(NanerPlaypushActivity.class, reopen).setup().get();
        again.findViewById(R.id.image_listlayout).performClick();
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.songlist_rv);
        // Picking position 2 (id 2) in the song list popup must move the robot to position 2 and
        // the player's title to that song.
        list.performItemClick(null, 2, 2);
        waitFor("picked song", () -> robot.listPosition == 2 && title(again).equals("小小的梦"));
    }
}
