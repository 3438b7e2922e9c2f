/*
 * Tests the baby-mind screen against the robot from LinkedAppTest. It covers chat history and
 * sending, paging in older messages, leaving the screen, and the head and feet controls. Robot
 * lines come in through robot.say, and the tests wait on the shared-preference counters they move
 * before opening the screen. Results are found by walking view trees with shows, or by binding
 * adapter rows directly with row. Every controller is driven through pause, stop and destroy at
 * the end, so each test leaves its screen torn down.
 */
package cn.briroza.robot.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.netty.CallBean;
import cn.briroza.robot.netty.LinkedAppTest;
import cn.briroza.robot.netty.NettyClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The baby-mind screen with the stand-in robot: the family chat and the robot's head and feet.
 */
@RunWith(RobolectricTestRunner.class)
public class RobotmindActivityTest extends LinkedAppTest {

    /**
     * Depth-first search over the view tree. It returns true as soon as any TextView shows exactly
     * the given text, and false when nothing matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void touch(View view, int action) {
        // Down time and event time are both set to now, with x, y and meta state at zero.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
    }

    @Test
    public void chatLineReachesTheRobotAndItsReplyShows() throws Exception {
        // What the robot said before shows when the screen opens.
        robot.say("宝宝睡了");
        robot.say("宝宝醒了");
        // Waiting for lastestVersion to reach 2 after two lines makes sure both are kept before
        // the screen opens and loads its history.
        waitFor("robot's lines kept", () -> (long) cn.briroza.robot.netty.SharedPreferencesUtils.getParam(
                cn.briroza.robot.PluginAPP.getInstance(), "lastestVersion", 0L) == 2L);
        ActivityController<RobotmindActivity> screen = Robolectric.buildActivity(RobotmindActivity.class).setup();
        RobotmindActivity activity = screen.get();
        View list = activity.findViewById(R.id.msg_recycle_view);
        waitFor("history shown", () -> shows(list, "宝宝醒了"));
        EditText input = activity.findViewById(R.id.input_text);
        // The wait covers the input becoming enabled, which the test expects once the robot is
        // online.
        waitFor("input open while the robot is online", input::isEnabled);

        input.setText("宝宝晚安");
        activity.findViewById(R.id.send).performClick();
        // The typed line must reach the robot, and the robot's reply must then appear in the list.
        waitFor("robot heard it", () -> robot.heard.contains("宝宝晚安"));
        waitFor("reply shown", () -> shows(list, "听到了：宝宝晚安"));
        screen.pause().stop().destroy();
    }

    /** Whether the row at position, as the list's adapter makes it, shows text. */
    private static boolean row(RecyclerView list, int position, String text) {
        // Creates and binds a fresh holder instead of reading the on-screen children, so rows
        // outside the laid-out part of the list can be checked too.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return shows(holder.itemView, text);
    }

    @Test
    public void pullDownPutsTheOlderPageAboveInItsOrder() throws Exception {
        // Twenty-six lines are more than the newest page holds, so an older page is left to fetch.
        for (int i = 1; i <= 26; i++) {
            robot.say("第" + i + "句");
        }
        waitFor("robot's lines kept", () -> (long) cn.briroza.robot.netty.SharedPreferencesUtils.getParam(
                cn.briroza.robot.PluginAPP.getInstance(), "lastestVersion", 0L) == 26L);
        ActivityController<RobotmindActivity> screen = Robolectric.buildActivity(RobotmindActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.msg_recycle_view);
        // The newest page (第3句 to 第26句) came: the next older one ends at 第2句.
        waitFor("newest page", () -> (long) cn.briroza.robot.netty.SharedPreferencesUtils.getParam(
                cn.briroza.robot.PluginAPP.getInstance(), "lastpage", 0L) == 3L);

        // Calling onRefresh directly does what pulling down does. The older page must go above the
        // current rows in its own order, 第1句 at row 0 and 第2句 at row 1.
        screen.get().onRefresh(null);
        waitFor("older page on top", () -> row(list, 0, "第1句"));
        assertTrue(row(list, 1, "第2句"));
        screen.pause().stop().destroy();
    }

    @Test
    public void backClosesTheScreenAndKeepsAMonitorRecordBeforeAnyCall() throws Exception {
        // No call since the app started.
        NettyClient.callBean = new CallBean();
        // Way 0 leaves with the hardware back key as a down and up pair, and way 1 leaves with the
        // back icon. Each way must finish the screen and add one monitor record.
        for (int way = 0; way < 2; way++) {
            ActivityController<RobotmindActivity> screen = Robolectric.buildActivity(RobotmindActivity.class).setup();
            RobotmindActivity activity = screen.get();
            if (way == 0) {
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                activity.findViewById(R.id.iv_back).performClick();
            }
            assertTrue(activity.isFinishing());
            screen.pause().stop().destroy();
            // kept copies way because the lambda needs an effectively final value. Records add up
            // across passes, so there is 1 after way 0 and 2 after way 1.
            int kept = way + 1;
            waitFor("monitor record", () -> server.state.monitorRecords.size() == kept);
            // The record added by this pass sits at index way and must be addressed to device m1.
            assertEquals("m1", server.state.monitorRecords.get(way).getString("toId"));
        }
    }

    @Test
    public void headAndFeetControlsSendTheirCommands() throws Exception {
        ActivityController<RobotmindActivity> screen = Robolectric.buildActivity(RobotmindActivity.class).setup();
        RobotmindActivity activity = screen.get();
        // The controls sit in the monitor panel, so it is opened first, and it must still be
        // visible at the end.
        activity.findViewById(R.id.monitor_layout).performClick();

        View headUp = activity.findViewById(R.id.head_controll_up);
        // Each press must make the robot receive one motion code and each release another; the
        // codes are checked exactly as given.
        touch(headUp, MotionEvent.ACTION_DOWN);
        waitFor("head up", () -> robot.lastMotion == 2323);
        touch(headUp, MotionEvent.ACTION_UP);
        waitFor("head stop", () -> robot.lastMotion == 2325);

        View feetLeft = activity.findViewById(R.id.feet_controll_left);
        touch(feetLeft, MotionEvent.ACTION_DOWN);
        // The feet use their own press and stop codes, distinct from the head's.
        waitFor("feet left", () -> robot.lastMotion == 2310);
        touch(feetLeft, MotionEvent.ACTION_UP);
        waitFor("feet stop", () -> robot.lastMotion == 2320);
        // A cancelled touch stops the feet as a release does.
        touch(feetLeft, MotionEvent.ACTION_DOWN);
        waitFor("feet left again", () -> robot.lastMotion == 2310);
        touch(feetLeft, MotionEvent.ACTION_CANCEL);
        waitFor("feet stop on cancel", () -> robot.lastMotion == 2320);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.monitor).getVisibility());
        screen.pause().stop().destroy();
    }
}
