/*
 * Base for tests that need the whole app linked to the server. Before each test it clears the link
 * manager and event bus singletons, starts the server in-process, and registers robot m1 and a
 * user. It stores a login record for that user and launches the main activity. It then drives the
 * main looper until the server lists the user online and the app has stored the robot as online.
 * Subclasses act through NettyManager and the server's relay and robot, and after each test the
 * app's link is logged out before the server stops.
 */
package cn.briroza.robot.netty;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.DeviceBean;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.bean.UserType;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.ui.MainActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import server.StandInRobot;
import server.StandInServer;
import server.State;

/**
 * A logged-in app whose main screen has connected its TCP link to the in-process stand-in server,
 * with a robot "m1" bound and online.
 */
public abstract class LinkedAppTest {

    protected StandInServer server;
    protected StandInRobot robot;
    protected State.User user;
    protected MainActivity main;

    @Before
    public void startLinkedApp() throws Exception {
        // The link's singletons outlive a test: each test starts with a new manager.
        Field instance = NettyManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // Nulls the private static field through reflection, so no manager built in an earlier
        // test is left in it.
        instance.set(null, null);
        // So is the event bus: an event the last test's link posted as it ended must not hold up
        // the delivery of this test's events to the main thread.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = StandInServer.start();
        // Points the app's server settings at this server before anything connects, so the main
        // screen's link goes to it.
        Const.setServer(server.setting());
        robot = server.relay.addRobot("m1");
        user = server.state.newUser("13800000000");
        UserType dad = new UserType();
        dad.setKey("dad");
        DeviceBean device = new DeviceBean();
        device.setMid("m1");
        device.setMidName("小乐");
        device.setModeName("robot");
        LoginInfoBean login = new LoginInfoBean();
        login.setUid(user.uid);
        // The token comes from the server's own login, so the relay knows it when the app
        // connects.
        login.setToken(server.state.login(user));
        login.setMobile(user.mobile);
        login.setName("爸爸");
        login.setUserType(dad);
        login.setDevice(device);
        // The login record is stored before the activity is built.
        APPDataPersistent.getInstance().setLoginInfoBean(login);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both conditions must hold: the relay must list the uid, and the app must have stored
        // OLE_ONLINE for the robot.
        waitFor("logged in, robot online", () -> server.relay.accountsOnline().contains(user.uid)
                && "OLE_ONLINE".equals(SharedPreferencesUtils.getParam(PluginAPP.getInstance(), "IsOnline", "")));
    }

    /** Makes the server know robot m1 as the user's device (as binding it would). */
    protected void bindAtServer() {
        // The app's device bean is turned into JSON, so the server's device is built from the same
        // fields; the user's uid is then added to its users.
        State.Device bound = new State.Device((JSONObject) JSON.toJSON(APPDataPersistent.getInstance().getLoginInfoBean().getDevice()));
        bound.users.add(user.uid);
        server.state.devices.put("m1", bound);
    }

    @After
    public void stopLinkedApp() {
        // Logs the app's link out first, then stops the server.
        NettyClient.getInstance().logoutenetty();
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // With a 10000 ms deadline and 10 ms sleeps, the loop checks about a thousand times; the
        // main looper is idled before each check so that posted callbacks run.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails with "no " plus the description once the deadline has passed and the condition
            // is still false.
            assertTrue("no " + what, System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}
