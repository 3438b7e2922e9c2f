package cn.briroza.robot.ui.activity;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.netty.LinkedAppTest;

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
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
    }

    @Test
    public void chatLineReachesTheRobotAndItsReplyShows() throws Exception {
        // What the robot said before shows when the screen opens.
        robot.say("宝宝睡了");
        robot.say("宝宝醒了");
        waitFor("robot's lines kept", () -> (long) cn.briroza.robot.netty.SharedPreferencesUtils.getParam(
                cn.briroza.robot.PluginAPP.getInstance(), "lastestVersion", 0L) == 2L);
        ActivityController<RobotmindActivity> screen = Robolectric.buildActivity(RobotmindActivity.class).setup();
        RobotmindActivity activity = screen.get();
        View list = activity.findViewById(R.id.msg_recycle_view);
        waitFor("history shown", () -> shows(list, "宝宝醒了"));
        EditText input = activity.findViewById(R.id.input_text);
        waitFor("input open while the robot is online", input::isEnabled);

        input.setText("宝宝晚安");
        activity.findViewById(R.id.send).performClick();
        waitFor("robot heard it", () -> robot.heard.contains("宝宝晚安"));
        waitFor("reply shown", () -> shows(list, "听到了：宝宝晚安"));
        screen.pause().stop().destroy();
    }

    @Test
    public void headAndFeetControlsSendTheirCommands() throws Exception {
        ActivityController<RobotmindActivity> screen = Robolectric.buildActivity(RobotmindActivity.class).setup();
        RobotmindActivity activity = screen.get();
        activity.findViewById(R.id.monitor_layout).performClick();

        View headUp = activity.findViewById(R.id.head_controll_up);
        touch(headUp, MotionEvent.ACTION_DOWN);
        waitFor("head up", () -> robot.lastMotion == 2323);
        touch(headUp, MotionEvent.ACTION_UP);
        waitFor("head stop", () -> robot.lastMotion == 2325);

        View feetLeft = activity.findViewById(R.id.feet_controll_left);
        touch(feetLeft, MotionEvent.ACTION_DOWN);
        waitFor("feet left", () -> robot.lastMotion == 2310);
        touch(feetLeft, MotionEvent.ACTION_UP);
        waitFor("feet stop", () -> robot.lastMotion == 2320);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.monitor).getVisibility());
        screen.pause().stop().destroy();
    }
}
