/*
 * Tests the two phone-binding screens against StandInServer with AccountScreenTest's helpers. Each
 * test fills in a code fetched from the server, a password and, on the second screen, a profile.
 * It then checks the server's user record and the app's persisted login. Last, it checks that a
 * fresh login with the same phone and password reaches the main screen.
 */
package cn.briroza.robot.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.State;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneScreensTest extends AccountScreenTest {

    private void enterPhoneCodeAndPassword(Activity activity) throws Exception {
        // sendCode presses the code button and waits for the server's code, so the field is typed
        // only after the code exists; "secret1" is the password the later login uses.
        type(activity, R.id.verify_code_et, sendCode(activity));
        type(activity, R.id.password, "secret1");
        click(activity, R.id.login);
    }

    @Test
    public void bindsAPhoneToTheLoggedInAccountAndKeepsIt() throws Exception {
        // A user with no mobile, logged in through the token held in the persisted LoginInfoBean,
        // so the screen acts for this account.
        State.User user = server.state.newUser(null);
        LoginInfoBean login = new LoginInfoBean();
        login.setUid(user.uid);
        login.setToken(server.state.login(user));
        APPDataPersistent.getInstance().setLoginInfoBean(login);
        Activity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        enterPhoneCodeAndPassword(activity);

        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The server's record for the account now carries the phone.
        assertEquals(MOBILE, user.mobile);
        // The next start goes to the main screen, not back to login.
        assertEquals(MOBILE, APPDataPersistent.getInstance().getLoginInfoBean().getMobile());
        logsInOnTheLoginScreen("secret1");
    }

    @Test
    public void bindsPhoneAndProfileToTheSignedInOpenId() throws Exception {
        // Both preferences are set before the screen is built; the assertions below expect the
        // user's openId and openType to match them.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "oth", "open-1");
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "logintype", "Wechat");
        Activity activity = Robolectric.buildActivity(BindPhoneandinfoActivity.class).setup().get();
        enterPhoneCodeAndPassword(activity);
        type(activity, R.id.tv_name, "小红");
        ((CompoundButton) activity.findViewById(R.id.boy_icon)).setChecked(true);
        type(activity, R.id.tv_birth, "6");
        click(activity, R.id.buttonfinish);

        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        State.User user = server.state.userByMobile(MOBILE);
        assertEquals("open-1", user.openId);
        assertEquals("Wechat", user.openType);
        assertEquals("小红", user.nickname);
        // Checking boy_icon is expected to store sex as 1.
        assertEquals(1, user.sex);
        assertTrue(activity.isFinishing());
        // Logged in with the bound phone, so the next start goes to the main screen.
        LoginInfoBean kept = APPDataPersistent.getInstance().getLoginInfoBean();
        // The kept token resolves to the same server user, so the app is logged in as the bound
        // account.
        assertEquals(user, server.state.userByToken(kept.getToken()));
        assertEquals(MOBILE, kept.getMobile());
        logsInOnTheLoginScreen("secret1");
    }
}
