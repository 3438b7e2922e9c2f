/*
 * Covers the sign-up, two-step sign-up, password reset and country-code screens against the server
 * state the tests seed and read. Each flow gets a code with sendCode, types it with a password and
 * clicks the form's submit button. It ends in loggedIn, which requires the main screen to start
 * and the kept token to resolve to the MOBILE account. Password checks compare the stored value
 * with the MD5 of the plain password plus the fixed suffix, so any change to the hashing breaks
 * them. The last test checks that an empty phone and a wrong code are refused without creating an
 * account.
 */
package cn.briroza.robot.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.ui.MainActivity;
import cn.finalteam.toolsfinal.coder.MD5Coder;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.State;

@RunWith(RobolectricTestRunner.class)
public class RegisterScreensTest extends AccountScreenTest {

    /** The main screen opens; gives the user the kept login is of. */
    private State.User loggedIn(Activity activity) throws Exception {
        // The token kept in APPDataPersistent is resolved back to its server account, which must
        // be the one for MOBILE.
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        State.User user = server.state.userByToken(APPDataPersistent.getInstance().getLoginInfoBean().getToken());
        assertEquals(MOBILE, user.mobile);
        return user;
    }

    @Test
    public void smsCodeIsSentAndTheButtonCountsDown() throws Exception {
        Activity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        sendCode(activity);
        TextView button = activity.findViewById(R.id.get_verify_code);
        // Once the code request succeeds, the button's text must show 60s and the button must be
        // unclickable.
        idleUntil(() -> "60s".equals(button.getText().toString()));
        assertFalse(button.isClickable());
    }

    @Test
    public void registersWithCodeAndLogsIn() throws Exception {
        Activity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The form is filled with the code sendCode returns, so the submit carries a valid code.
        type(activity, R.id.verify_code_et, sendCode(activity));
        type(activity, R.id.password, "secret1");
        click(activity, R.id.login);

        State.User user = loggedIn(activity);
        // Sign-up must store the salted MD5 of the typed password.
        assertEquals(MD5Coder.getMD5Code("secret1PASSWORD_SALT_PLACEHOLDER"), user.password);
    }

    @Test
    public void registersWithProfileInTwoStepsAndLogsIn() throws Exception {
        Activity activity = Robolectric.buildActivity(RegisteronlyActivity.class).setup().get();
        type(activity, R.id.verify_code_et, sendCode(activity));
        type(activity, R.id.password, "secret1");
        click(activity, R.id.login);
        // The first submit must reveal the profile section. The section is filled before the
        // second submit finishes sign-up.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.infolayout).getVisibility());
        type(activity, R.id.tv_name, "小明");
        ((CompoundButton) activity.findViewById(R.id.girl_icon)).setChecked(true);
        // Birth is typed as 5. The stored birthday must start with the year of the current time
        // minus 5 × 365 days.
        type(activity, R.id.tv_birth, "5");
        click(activity, R.id.buttonfinish);

        State.User user = loggedIn(activity);
        assertEquals("小明", user.nickname);
        // Choosing the girl option must store sex as 2.
        assertEquals(2, user.sex);
        // 5L × 365 × 24 × 3600 × 1000 is 157,680,000,000 ms; the long literal keeps the product
        // from overflowing int.
        String year = new SimpleDateFormat("yyyy").format(new Date(System.currentTimeMillis() - 5L * 365 * 24 * 3600 * 1000));
        assertTrue(user.birthday.startsWith(year));
        // The new account's password must then also work on the login screen.
        logsInOnTheLoginScreen("secret1");
    }

    @Test
    public void resetsThePasswordAndLogsIn() throws Exception {
        State.User user = server.state.newUser(MOBILE);
        // Any prior value works here; the reset must replace it with the hash of the new password.
        user.password = "old";
        Activity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        type(activity, R.id.verify_code_et, sendCode(activity));
        type(activity, R.id.password, "secret2");
        click(activity, R.id.login);

        // The reset must log in as the existing account object, not a new one.
        assertEquals(user, loggedIn(activity));
        assertEquals(MD5Coder.getMD5Code("secret2PASSWORD_SALT_PLACEHOLDER"), user.password);
    }

    @Test
    public void countryCodeIsPickedForTheForm() throws Exception {
        Activity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(activity, R.id.phonecode);
        // Tapping the code field starts the country picker for a result with request code 1002.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1002, picker.requestCode);
        CountryActivity country = Robolectric.buildActivity(CountryActivity.class, picker.intent).setup().get();
        // The picker's list is the first child of its content view. Clicking item 1 must close the
        // picker.
        shadowOf((ListView) ((ViewGroup) country.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(1);
        assertTrue(country.isFinishing());
        // The picker's result code and intent are handed back by hand, and the form must then show
        // +852.
        shadowOf(activity).receiveResult(picker.intent, shadowOf(country).getResultCode(), shadowOf(country).getResultIntent());
        assertEquals("+852", ((TextView) activity.findViewById(R.id.phonecode)).getText().toString());
    }

    @Test
    public void emptyPhoneAndWrongCodeGiveTheirMessages() throws Exception {
        Activity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // With no phone typed, the request is refused: the phoneisnull toast shows and the server
        // holds no code.
        click(activity, R.id.get_verify_code);
        assertEquals(activity.getString(R.string.phoneisnull), ShadowToast.getTextOfLatestToast());
        assertTrue(server.state.codes.isEmpty());

        String code = sendCode(activity);
        // Picks a code that cannot equal the one sent: 111111 when the server sent 000000,
        // otherwise 000000.
        type(activity, R.id.verify_code_et, code.equals("000000") ? "111111" : "000000");
        type(activity, R.id.password, "secret1");
        click(activity, R.id.login);
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong code must leave no account for MOBILE and start no screen.
        assertNull(server.state.userByMobile(MOBILE));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
