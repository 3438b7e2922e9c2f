/*
 * Drives the login screen through Robolectric against the server state the tests seed and read
 * directly. The cases are a correct password, a wrong one, a stored login without a phone, the
 * first-use agreement dialog and WeChat sign-in. Each test builds LoginActivity fully with setup()
 * and acts through the base class's type and click helpers. It then checks which screen starts
 * next, the login kept in APPDataPersistent and the static flags the app sets. Checks that depend
 * on a server reply go through idleUntil or nextStarted instead of asserting at once.
 */
package cn.briroza.robot.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.common.App;
import cn.briroza.robot.edu.ui.ServieceActivity;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.ui.MainActivity;
import cn.briroza.robot.ui.dialog.DialogProtocol;
import cn.briroza.robot.utils.StatusUtil;
import cn.briroza.robot.utils.Toolutils;
import cn.finalteam.toolsfinal.coder.MD5Coder;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.State;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AccountScreenTest {

    /**
     * Creates the account for MOBILE at the server and stores its password as the MD5 of the plain
     * password plus the fixed suffix. RegisterScreensTest expects the server to hold passwords in
     * the same form after sign-up, so logging in with the plain password matches this hash.
     */
    private State.User user(String password) {
        State.User user = server.state.newUser(MOBILE);
        user.password = MD5Coder.getMD5Code(password + "PASSWORD_SALT_PLACEHOLDER");
        return user;
    }

    @Test
    public void logsInKeepsTheLoginAndOpensTheMainScreen() throws Exception {
        State.User user = user("secret1");
        // Both flags are set true here, so the StatusUtil check below can only pass if the login
        // copied them from this device data.
        user.device = new JSONObject();
        user.device.put("mid", "robot-1");
        user.device.put("appControlEnable", true);
        user.device.put("appLearnRecordEnable", true);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.mobile, MOBILE);
        type(activity, R.id.password, "secret1");
        click(activity, R.id.login);

        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        LoginInfoBean kept = APPDataPersistent.getInstance().getLoginInfoBean();
        // The main screen must be the one started, and the kept token must resolve at the server
        // to this same user, so a token for any other account fails here.
        assertEquals(user.uid, server.state.userByToken(kept.getToken()).uid);
        assertEquals(user.uid, App.sSelfAccountID);
        // These are process-wide statics, so all three must have been set by this login.
        assertTrue(Toolutils.islogin && StatusUtil.appControlEnable && StatusUtil.appLearnRecordEnable);
        // The login screen closes itself once it has handed over to the main screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        // The account exists but is asked for with a different password, so the failure comes from
        // the password check.
        user("secret1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.mobile, MOBILE);
        type(activity, R.id.password, "secret2");
        click(activity, R.id.login);

        // The toast carries the server's own message and appears only after the reply arrives,
        // hence the wait.
        idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // On failure nothing opens and no login is kept.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(APPDataPersistent.getInstance().getLoginInfoBean().hasLogin());
    }

    @Test
    public void aStoredLoginWithoutPhoneIsSentToBindOne() {
        // The login has a token but no phone number set. It is stored before the screen is built
        // so the screen finds it during setup.
        LoginInfoBean login = new LoginInfoBean();
        login.setToken("t");
        APPDataPersistent.getInstance().setLoginInfoBean(login);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // The redirect is already recorded right after setup with no waiting, and the login screen
        // closes behind it.
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementIsShownOnFirstUseReadFromTheServerAndAccepted() throws Exception {
        // Clears the stored acceptance so the dialog shows on this start.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "agreeprotocol", false);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DialogProtocol dialog = (DialogProtocol) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.content)).getText();
        // links[0] is the first clickable span in the dialog text. Its click must start the
        // service page with the type extra user-agreement.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("user-agreement", page.getStringExtra("type"));
        // The service page is built from the very intent the link started. It must load the
        // agreement text into its WebView as data, which the wait polls for.
        ServieceActivity service = Robolectric.buildActivity(ServieceActivity.class, page).setup().get();
        idleUntil(() -> shadowOf((WebView) service.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) service.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("用户协议"));

        // Accepting closes the dialog. A second login screen built afterwards must show no new
        // dialog, so the latest dialog stays this one, which proves the acceptance was kept.
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }

    @Test
    public void weChatSignInReportsFailureAndOpensNothing() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The click must end in the wechatfailed toast once the main looper has run its pending
        // work. No screen may start, and the oth preference must still return its default.
        click(activity, R.id.wechat);
        ShadowLooper.idleMainLooper();

        assertEquals(activity.getString(R.string.wechatfailed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", SharedPreferencesUtils.getParam(activity, "oth", ""));
    }
}
