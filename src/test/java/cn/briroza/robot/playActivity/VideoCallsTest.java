/*
 * Runs video-call flows over the link between the app and the inherited `robot` and `server`
 * objects: the robot rings, hangs up or goes offline, and each test checks which screen the app
 * starts, what the robot then reports and what notices or server records follow. Ringing tests
 * wait for the DeviceWaitActivity start, build that screen from the very intent the app sent,
 * click its buttons, then poll with waitFor until the robot or the screen changes state. Tests
 * that start a call from the app call NettyManager directly and check the extras of the
 * WaitCallActivity intent. Each test destroys the controllers it builds, so no screen outlives its
 * test.
 */
package cn.briroza.robot.playActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.DeviceBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.CallbackListener;
import cn.briroza.robot.netty.LinkedAppTest;
import cn.briroza.robot.netty.NettyManager;
import cn.briroza.robot.ui.MainActivity;
import cn.briroza.robot.ui.activity.RobotmindActivity;
import cn.briroza.robot.ui.activity.WaitCallActivity;

import com.tutk.libTUTKMedia.CameraDecodePreview;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import sample.demo.ProtoDemoheader;

/**
 * Video calls over the TCP link with the stand-in robot: the robot ringing the phone (answered,
 * refused or missed) and calls and monitor sessions started from the app.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallsTest extends LinkedAppTest {

    /**
     * Polls the application's queue of started activities until an intent for screen's class
     * appears, and returns that intent. Every poll takes one intent off the queue, so starts of
     * other screens queued before the match are dropped.
     */
    private static Intent started(Class<? extends Activity> screen) throws InterruptedException {
        // A one-element array lets the polling lambda hand its match back, since a lambda may only
        // capture effectively final locals.
        Intent[] intent = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(screen.getName())) {
                intent[0] = next;
            }
            return intent[0] != null;
        });
        return intent[0];
    }

    /**
     * A listener that ignores both outcomes, for calls whose result the test checks another way,
     * as the monitor test does through the toast and the server record.
     */
    private static final CallbackListener ANSWERED = new CallbackListener() {
        @Override
        public void success() {
        }

        @Override
        public void failed() {
        }
    };

    @Test
    public void robotRingsAndHangUpRefusesTheCall() throws Exception {
        robot.ringPhones();
        // The ringing screen is built from the intent the app started, so it sees the same extras
        // a real start would give it; setup() carries it through create, start and resume.
        ActivityController<DeviceWaitActivity> ringing = Robolectric.buildActivity(DeviceWaitActivity.class, started(DeviceWaitActivity.class)).setup();
        // While the phone is ringing the robot already counts itself in a call, which is what the
        // later hang-up has to end.
        assertTrue(robot.inCall());

        ringing.get().findViewById(R.id.hangup).performClick();
        // Finishing is checked at once because the refusal closes the screen in the click itself;
        // the robot only learns of it over the link, so that part is polled.
        assertTrue(ringing.get().isFinishing());
        // Waiting for the robot's inCall flag to drop proves the refusal travelled over the link.
        waitFor("hang-up at the robot", () -> !robot.inCall());
        ringing.destroy();
    }

    @Test
    public void answeredCallOpensTheVideoUntilTheRobotHangsUp() throws Exception {
        robot.ringPhones();
        ActivityController<DeviceWaitActivity> ringing = Robolectric.buildActivity(DeviceWaitActivity.class, started(DeviceWaitActivity.class)).setup();
        ringing.get().findViewById(R.id.accpetCall).performClick();

        // Accepting the call must start the video screen, and the ringing screen must already be
        // finishing by the time that start is seen.
        Intent video = started(WaitCallActivity.class);
        assertTrue(ringing.get().isFinishing());
        assertEquals(robot.ptopUid, video.getStringExtra("call_uid"));
        ActivityController<WaitCallActivity> call = Robolectric.buildActivity(WaitCallActivity.class, video).setup();
        assertEquals(robot.ptopUid, ((CameraDecodePreview) call.get().findViewById(R.id.decode_preview)).getUid());

        // The robot hangs up on the phone that took the call.
        robot.hangUp();
        // The robot's hang-up reaches the app asynchronously, so the call screen's finishing is
        // polled rather than asserted.
        waitFor("call closed", () -> call.get().isFinishing());
        ringing.destroy();
        call.destroy();
    }

    @Test
    public void missedCallsPostOneNoticeWithTheirCount() throws Exception {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Two rounds: the second missed call must replace the first notice rather than add one, so
        // the posted count stays 1 while the text's number goes from 1 to 2 (the count followed by
        // the tiaoweijielaidian string).
        for (int missed = 1; missed <= 2; missed++) {
            robot.ringPhones();
            ActivityController<DeviceWaitActivity> ringing = Robolectric.buildActivity(DeviceWaitActivity.class, started(DeviceWaitActivity.class)).setup();
            // The robot gives up ringing.
            robot.hangUp();
            waitFor("ringing screen closed", () -> ringing.get().isFinishing());
            // A missed call hands its notice to BadgeIntentService; Robolectric records the start
            // but does not run the service, so the test builds it from that intent and calls
            // handleIntent itself.
            Intent notice = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(BadgeIntentService.class.getName(), notice.getComponent().getClassName());
            Robolectric.buildIntentService(BadgeIntentService.class, notice).create().handleIntent();
            ringing.destroy();

            List<Notification> posted = shadowOf(notifications).getAllNotifications();
            assertEquals(1, posted.size());
            assertEquals(missed + RuntimeEnvironment.getApplication().getString(R.string.tiaoweijielaidian),
                    posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
    }

    @Test
    public void chatNoticeLeavesTheMissedCallNoticeAndEachOpensItsOwnScreen() throws Exception {
        // One notice carries a callName, the other the redot flag; each has a badgeCount of 1, and
        // both are handled before any notification is opened.
        Intent missed = new Intent().putExtra("callName", "客厅小宝").putExtra("badgeCount", 1);
        Intent chat = new Intent().putExtra("redot", true).putExtra("badgeCount", 1);
        for (Intent notice : new Intent[]{missed, chat}) {
            Robolectric.buildIntentService(BadgeIntentService.class, notice).create().handleIntent();
        }
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Map<String, String> opens = new HashMap<>();
        for (Notification posted : shadowOf(notifications).getAllNotifications()) {
            // Sending a notice's content intent and idling the main looper records the screen it
            // opens, which is keyed by the notice title; the chat title asserted below is never
            // set by the test, so it comes from the service.
            posted.contentIntent.send();
            shadowOf(Looper.getMainLooper()).idle();
            opens.put(posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(MainActivity.class.getName(), opens.get("客厅小宝"));
        assertEquals(RobotmindActivity.class.getName(), opens.get("宝宝心情"));
    }

    @Test
    public void callFromTheAppOpensTheVideoAndHangUpEndsIt() throws Exception {
        // Counts success callbacks; it must already be 1 once the video screen's start is seen, so
        // the app reports success no later than it opens the call.
        AtomicInteger answers = new AtomicInteger();
        NettyManager.getmInstance().call(APPDataPersistent.getInstance().getLoginInfoBean().getDevice(), new CallbackListener() {
            @Override
            public void success() {
                answers.incrementAndGet();
            }

            @Override
            public void failed() {
            }
        });
        Intent video = started(WaitCallActivity.class);
        assertEquals(1, answers.get());
        assertEquals(robot.ptopUid, video.getStringExtra("call_uid"));
        // The account_id extra carries the bound device's id, and is_double_call defaults to false
        // here so that only an explicit true passes.
        assertEquals("m1", video.getStringExtra("account_id"));
        assertTrue(video.getBooleanExtra("is_double_call", false));
        // The robot records the type of call it was asked for, which must be video.
        assertEquals(ProtoDemoheader.eTelephone.TEL_VIDEO, robot.callType);

        ActivityController<WaitCallActivity> call = Robolectric.buildActivity(WaitCallActivity.class, video).setup();
        // The call screen's name label shows the bound device's stored name.
        assertEquals("小乐", ((TextView) call.get().findViewById(R.id.name_tx)).getText().toString());
        call.get().findViewById(R.id.hangup).performClick();
        assertTrue(call.get().isFinishing());
        waitFor("hang-up at the robot", () -> !robot.inCall());
        call.destroy();
    }

    @Test
    public void monitorOfAnOfflineRobotIsRefusedAndRecorded() throws Exception {
        robot.setOnline(false);
        // setOnline only changes the robot's side, so the test waits for its online flag before
        // asking to monitor.
        waitFor("robot offline", () -> !robot.online);
        DeviceBean device = APPDataPersistent.getInstance().getLoginInfoBean().getDevice();
        NettyManager.getmInstance().monitor(device, ANSWERED);
        // The refused monitor is recorded at the server asynchronously; once a record exists, the
        // toast and the record's fields can be checked.
        waitFor("monitor record", () -> !server.state.monitorRecords.isEmpty());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.user_notonline), ShadowToast.getTextOfLatestToast());
        // The record stores a status code, the target device id and a start time; only the code,
        // the id and the start time's presence are asserted.
        assertEquals(2, server.state.monitorRecords.get(0).getIntValue("status"));
        assertEquals("m1", server.state.monitorRecords.get(0).getString("toId"));
        assertNotNull(server.state.monitorRecords.get(0).getString("startTime"));
    }
}
