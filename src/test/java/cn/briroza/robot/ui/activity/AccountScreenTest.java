/*
 * Base for Robolectric tests of the account screens. Before each test it starts a StandInServer,
 * points Const at it, clears the app's login and stores the protocol as agreed; after each test it
 * stops the server. Subclasses drive screens with type and click, then call idleUntil or
 * nextStarted. Those two pump the main looper while the server answers on other threads, so
 * assertions run only after the answer has been handled. sendCode and logsInOnTheLoginScreen chain
 * these helpers into the common flows.
 */
package cn.briroza.robot.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.ui.MainActivity;
import cn.briroza.robot.utils.Toolutils;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/**
 * The stand-in server for the account screens, typing and clicking on them, and waiting for the
 * server's answers on the main looper.
 */
public abstract class AccountScreenTest {

    /**
     * Every helper types this number, and sendCode reads the server's code under the same key.
     */
    protected static final String MOBILE = "13800000001";

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // A new server for each test, so codes and users never carry over between tests.
        server = StandInServer.start();
        Const.setServer(server.setting());
        // Clearing both the persisted login and the static flag makes every screen start logged
        // out.
        APPDataPersistent.getInstance().logout();
        Toolutils.islogin = false;
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "agreeprotocol", true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The view is cast to TextView, so id must name a TextView or a subclass such as EditText; a
     * wrong id fails with an exception.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Asks for a code with the screen's button; gives the code the server "sent". */
    protected String sendCode(Activity activity) throws Exception {
        type(activity, R.id.mobile, MOBILE);
        click(activity, R.id.get_verify_code);
        // The request reaches the server off the main thread, so the test waits on the server's
        // code map rather than on the UI; this way the code exists before it is read.
        idleUntil(() -> server.state.codes.containsKey(MOBILE));
        return server.state.codes.get(MOBILE);
    }

    /** Logs out, then logs in with MOBILE and password on the login screen, which opens the main screen. */
    protected void logsInOnTheLoginScreen(String password) throws Exception {
        APPDataPersistent.getInstance().logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.mobile, MOBILE);
        type(login, R.id.password, password);
        click(login, R.id.login);
        // Fails unless the login starts MainActivity within idleUntil's ten seconds.
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    /** Idles the main looper until condition holds; fails after 10 s. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time: a start at t ms gives up on the first failed check
        // after t + 10000.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep lets network threads post their results, and idling the looper then runs
            // them.
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The next screen activity starts, once it has started one. */
    protected static Intent nextStarted(Activity activity) throws InterruptedException {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // peek leaves the intent queued while the condition is polled; get then removes it, so a
        // second call waits for a further start.
        return shadowOf(activity).getNextStartedActivity();
    }
}
