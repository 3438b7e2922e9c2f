/*
 * Robolectric tests of device screens that reach the robot over the app's link; server, robot,
 * user and waitFor come from LinkedAppTest. Each test seeds the robot's state (zone volumes,
 * parent control flags) or opens a Hotspot on the relay. It then drives the screen and waits until
 * the robot or hotspot shows the change. The volume test also checks that an offline state stored
 * in preferences stops a set before it is sent.
 */
package cn.briroza.robot.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.DeviceBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.LinkedAppTest;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.ui.MainActivity;
import cn.briroza.robot.utils.VerticalSeekBar;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import server.Hotspot;
import server.StandInRobot;

/**
 * The device screens that talk to the robot over the app's TCP link: zone volume, parent control
 * and the Wi-Fi set-up through the robot's hotspot.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLinkTest extends LinkedAppTest {

    /** A finger put on the bar at a quarter of its height from the top and lifted there. */
    private static void drag(VerticalSeekBar bar) {
        // Both events share one down time; the up is stamped 50 ms later at the same point, so the
        // gesture is a tap, not a move.
        long now = SystemClock.uptimeMillis();
        // On a bar 400 px tall this gives y = 100.0; the test expects a higher volume afterwards,
        // so the top of the bar is its high end.
        float y = bar.getHeight() / 4f;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Test
    public void zoneVolumesAreShownAndSetOnTheRobot() throws Exception {
        // Each row is a zone's own volume followed by its two speakers, so zones[1][1] = 70 is
        // shown on fenqu2gongfang1.
        robot.zones[0] = new int[]{30, 40, 50};
        robot.zones[1] = new int[]{60, 70, 80};
        VolumeActivity activity = Robolectric.buildActivity(VolumeActivity.class).setup().get();
        VerticalSeekBar zone2speaker1 = activity.findViewById(R.id.fenqu2gongfang1);
        // Reaching 70 shows that the volumes came back from the robot.
        waitFor("volumes", () -> zone2speaker1.getProgress() == 70);
        assertEquals(30, activity.<VerticalSeekBar>findViewById(R.id.fenqu1yinliang).getProgress());

        activity.findViewById(R.id.fenqu2).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.volume_layout2).getVisibility());
        // Zone 2 starts hidden; a new layout gives its bars a height, which drag needs because y
        // is a quarter of it.
        activity.findViewById(R.id.volume_layout2).getRootView().requestLayout();
        waitFor("zone 2 laid out", () -> zone2speaker1.getHeight() > 0);
        drag(zone2speaker1);
        int set = zone2speaker1.getProgress();
        assertTrue(set > 70);
        // set is read before the wait, so the robot must receive exactly the value the bar shows,
        // while the zone's other two values stay at 60 and 80.
        waitFor("zone 2 set", () -> robot.zones[1][1] == set);
        assertEquals(60, robot.zones[1][0]);
        assertEquals(80, robot.zones[1][2]);

        // With the preference marked offline, the next drag must be refused with a toast.
        SharedPreferencesUtils.setParam(PluginAPP.getInstance(), "IsOnline", "OLE_OFFLINE");
        drag(activity.findViewById(R.id.fenqu2gongfang2));
        assertEquals("设备不在线，设置失败", ShadowToast.getTextOfLatestToast());
        // Gives any send that did go out time to reach the robot before checking that 80 is
        // unchanged.
        Thread.sleep(300);
        assertEquals(80, robot.zones[1][2]);
    }

    @Test
    public void parentControlListsTheRobotsAppsAndSwitchesThem() throws Exception {
        // Binds MID1 to the user on the server and selects it in the app; relay.addRobot puts a
        // robot for it online with one app already under control.
        server.state.devices.get(DeviceTest.MID1).users.add(user.uid);
        DeviceBean device = new DeviceBean();
        device.setMid(DeviceTest.MID1);
        APPDataPersistent.getInstance().getLoginInfoBean().setDevice(device);
        StandInRobot robot1 = server.relay.addRobot(DeviceTest.MID1);
        robot1.parentControl.put("com.example.huiben", true);

        ParentcontrolActivity activity = Robolectric.buildActivity(ParentcontrolActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor("apps", () -> list.getAdapter().getItemCount() == 3);
        // Measuring and laying out at 720x1000 makes the RecyclerView create the child views that
        // getChildAt reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1000);
        assertEquals("绘本阅读", ((TextView) list.getChildAt(1).findViewById(R.id.appname)).getText().toString());
        assertTrue(((Switch) list.getChildAt(1).findViewById(R.id.status)).isChecked());

        ((Switch) list.getChildAt(0).findViewById(R.id.status)).setChecked(true);
        // Turning on row 0's switch must reach the robot as control of that app.
        waitFor("erge under control", () -> Boolean.TRUE.equals(robot1.parentControl.get("com.example.erge")));
        ((Switch) list.getChildAt(1).findViewById(R.id.status)).setChecked(false);
        waitFor("huiben free", () -> Boolean.FALSE.equals(robot1.parentControl.get("com.example.huiben")));

        activity.findViewById(R.id.bbrz).performClick();
        assertEquals(RzhiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void robotSetUpOverItsHotspotIsBoundThroughItsAnnounce() throws Exception {
        // The hotspot is opened on the relay for MID2, and Const.setHotspot points the app at it.
        Hotspot hotspot = Hotspot.open(server.relay, DeviceTest.MID2, "127.0.0.1", 0);
        Const.setHotspot(hotspot.setting());
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setScanResults(new ArrayList<>());
        WifiActivity activity = Robolectric.buildActivity(WifiActivity.class).setup().get();
        // The send button stays hidden until the phone is on the robot's hotspot.
        assertEquals(View.GONE, activity.findViewById(R.id.sendwifi).getVisibility());

        activity.findViewById(R.id.funtion1).performClick();
        WifiInfo info = ShadowWifiInfo.newInstance();
        // Reports a connection to the robot's network name after funtion1 is clicked, and the
        // screen then shows the send button.
        shadowOf(info).setSSID(WifiActivity.WIFI_NAME);
        shadowOf(wifiManager).setConnectionInfo(info);
        waitFor("on the robot's hotspot", () -> activity.findViewById(R.id.sendwifi).getVisibility() == View.VISIBLE);

        ((TextView) activity.findViewById(R.id.name)).setText("HomeWifi");
        ((TextView) activity.findViewById(R.id.password)).setText("12345678");
        activity.findViewById(R.id.sendwifi).performClick();
        // A one-element array lets the lambda keep the intent, because getNextStartedActivity
        // removes it from the queue.
        Intent[] add = new Intent[1];
        waitFor("add device", () -> (add[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(AddDeviceActivity.class.getName(), add[0].getComponent().getClassName());
        assertEquals(DeviceTest.MID2, add[0].getStringExtra(Const.EXTRA_MID));
        assertEquals("HomeWifi", hotspot.ssid);
        assertEquals("12345678", hotspot.password);
        // The hotspot received the network, its password and the logged-in user's uid.
        assertEquals(user.uid, hotspot.account);
        hotspot.close();

        // Passing RESULT_OK back for the add-device intent makes the screen start MainActivity
        // while it stays open.
        shadowOf(activity).receiveResult(add[0], Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }
}
