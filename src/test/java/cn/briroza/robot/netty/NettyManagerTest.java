/*
 * Checks NettyManager as the main screen has started it. The test registers itself on the event
 * bus and sends robot commands through the manager. It collects the batteryEvent and
 * NanerVolumeEvent posts in a list and polls that list with waitFor. Other tests turn on app
 * control and have the robot open a controlled package, expecting the tip activity, or drop the
 * relay's sessions and expect the next command to log in again.
 */
package cn.briroza.robot.netty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.briroza.robot.logic.bean.NanerVolumeEvent;
import cn.briroza.robot.logic.bean.batteryEvent;
import cn.briroza.robot.ui.activity.SmallParentTipActivity;
import cn.briroza.robot.utils.StatusUtil;

import com.alibaba.fastjson.JSON;

import io.netty.channel.Channel;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * NettyManager as the main screen starts it: it connects and logs in (see LinkedAppTest), the
 * robot's answers come back as the screens' events, and a dropped link is connected again.
 */
@RunWith(RobolectricTestRunner.class)
public class NettyManagerTest extends LinkedAppTest {

    /**
     * Copy-on-write, because EventBus's default delivery runs subscribers on the posting thread,
     * which may add events while the test thread iterates them in a waitFor condition.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onBattery(batteryEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onVolume(NanerVolumeEvent event) {
        events.add(event);
    }

    /**
     * True once any battery event with exactly this text has arrived; events are never removed, so
     * it stays true.
     */
    private boolean heard(String battery) {
        for (Object event : events) {
            if (event instanceof batteryEvent && battery.equals(((batteryEvent) event).getBattery())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void robotAnswersBatteryAndVolumeAsEvents() throws Exception {
        // Registered for this test only and unregistered in finally.
        EventBus.getDefault().register(this);
        try {
            robot.battery = 42;
            // The robot answers command 121001 with the battery set just above, which must come
            // back as a batteryEvent reading "42".
            NettyManager.getmInstance().demandCMD(121001);
            waitFor("battery 42", () -> heard("42"));

            // Sets the first value of zone index 1; the volume answer's data array holds one
            // object per zone, so element 1's volume must read 35.
            robot.zones[1][0] = 35;
            NettyManager.getmInstance().demandCMD(130021);
            waitFor("volumes", () -> events.stream().anyMatch(e -> e instanceof NanerVolumeEvent));
            NanerVolumeEvent volume = (NanerVolumeEvent) events.stream().filter(e -> e instanceof NanerVolumeEvent).findFirst().get();
            assertEquals(35, JSON.parseObject(volume.getMsg()).getJSONArray("data").getJSONObject(1).getIntValue("volume"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void controlledAppOpenedOnTheRobotShowsTheTip() throws Exception {
        // appControlEnable is static, so finally turns it off again for the tests that follow.
        StatusUtil.appControlEnable = true;
        robot.parentControl.put("com.example.game", true);
        // A one-element array lets the lambda keep the started intent.
        Intent[] tip = new Intent[1];
        try {
            robot.openApp("com.example.game");
            // The loop stops on the first started activity, which must be the tip screen carrying
            // the package name.
            waitFor("tip", () -> (tip[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        } finally {
            StatusUtil.appControlEnable = false;
        }
        assertEquals(SmallParentTipActivity.class.getName(), tip[0].getComponent().getClassName());
        assertEquals("com.example.game", tip[0].getStringExtra("appname"));
    }

    @Test
    public void droppedLinkIsConnectedAgainOnTheNextCommand() throws Exception {
        // The relay closes the sessions from its side; the account list empties first, and the
        // app's channel must then turn inactive.
        server.relay.dropSessions();
        waitFor("link dropped", () -> server.relay.accountsOnline().isEmpty());
        // A command sent before the app has seen the drop would go down the closing channel.
        Field channel = NettyClient.class.getDeclaredField("mChannel");
        // mChannel is private, so it is read through reflection.
        channel.setAccessible(true);
        waitFor("app saw the drop", () -> {
            try {
                return !((Channel) channel.get(NettyClient.getInstance())).isActive();
            } catch (IllegalAccessException e) {
                // Wraps the checked exception so that the lambda can throw it.
                throw new AssertionError(e);
            }
        });

        EventBus.getDefault().register(this);
        try {
            robot.battery = 64;
            // Sent while the channel is dead, this command must make the app connect and log in
            // again.
            NettyManager.getmInstance().demandCMD(121001);
            waitFor("logged in again", () -> server.relay.accountsOnline().contains(user.uid));
            // After the new login the app syncs and asks the battery again.
            waitFor("battery after reconnect", () -> heard("64"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
