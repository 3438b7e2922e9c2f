/*
 * Checks which screen the splash opens, under Robolectric. opened builds a fresh splash, shows
 * that Back leaves it running and that nothing starts within 1900 ms, then advances 100 ms more
 * and returns the class of the screen it started. The test calls it three times: before this test
 * stores a login, with a token-only login, and after a mobile is added, expecting Login, Login and
 * Main.
 */
package cn.briroza.robot.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.ui.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplanActivityTest extends AccountScreenTest {

    /** The screen the splash opens after its 2000 ms; Back does not close it before. */
    private String opened() {
        SplanActivity activity = Robolectric.buildActivity(SplanActivity.class).setup().get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        // Idling 1900 ms and then 100 ms places the start between those marks: nothing has started
        // at 1900 ms, and a screen has started by 2000 ms.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // getNextStartedActivity consumes the intent it returns, unlike the peek above, so each
        // call of opened reads the start of its own splash.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensLoginWithoutAStoredLoginAndMainWithOne() {
        assertEquals(LoginActivity.class.getName(), opened());
        assertNull(Robolectric.buildActivity(LoginActivity.class).setup().get().getSupportActionBar());

        LoginInfoBean login = new LoginInfoBean();
        login.setToken("t");
        APPDataPersistent.getInstance().setLoginInfoBean(login);
        assertEquals(LoginActivity.class.getName(), opened());
        // The mobile is set on the same bean after it was stored, and the third splash already
        // sees it and opens Main.
        login.setMobile(MOBILE);
        assertEquals(MainActivity.class.getName(), opened());
    }
}
