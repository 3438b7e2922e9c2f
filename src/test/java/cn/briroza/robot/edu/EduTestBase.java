package cn.briroza.robot.edu;

import static org.junit.Assert.assertTrue;

import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import server.EduState;
import server.StandInServer;
import server.State;

/**
 * A logged-in student against the in-process stand-in server.
 */
public abstract class EduTestBase {

    protected StandInServer server;
    protected EduState edu;
    protected State.User user;

    @Before
    public void startServerAndLogIn() throws Exception {
        server = StandInServer.start();
        // Points the app's Const at this server before any screen under test is built.
        Const.setServer(server.setting());
        edu = server.state.edu;
        user = server.state.newUser("13800000002");
        LoginInfoBean login = new LoginInfoBean();
        login.setUid(user.uid);
        login.setMobile(user.mobile);
        login.setToken(server.state.login(user));
        APPDataPersistent.getInstance().setLoginInfoBean(login);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until condition holds (the stand-in's answers arrive there). */
    protected static void until(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds from now; once that is past, the loop fails the test instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass runs what is queued on the main looper, then sleeps 10 ms so network
            // threads can post more to it.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
