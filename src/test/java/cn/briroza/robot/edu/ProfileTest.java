/*
 * Drives the profile screen against the server's user record. It waits for the nickname the server
 * holds to appear and checks how the sex code is shown. It then submits the nickname dialog empty
 * and then filled, and taps the head picture to check that an upload reaches the server's picture
 * store. Each step waits with until, because the screen changes only after its requests are
 * answered.
 */
package cn.briroza.robot.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.ui.UserinfoActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile: the server's info shows, a field is edited in its dialog, a picked photo is
 * uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends EduTestBase {

    @Test
    public void editsNicknameAndUploadsPhoto() throws Exception {
        user.nickname = "Tom";
        // Sex code 1 must be shown as the text asserted below.
        user.sex = 1;
        UserinfoActivity activity = Robolectric.buildActivity(UserinfoActivity.class).setup().get();
        TextView nickname = activity.findViewById(R.id.nickname_tv);
        until(() -> "Tom".equals(nickname.getText().toString()));
        assertEquals("男", ((TextView) activity.findViewById(R.id.sex_tv)).getText().toString());

        activity.findViewById(R.id.nickname).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting the empty field must only raise the toast; the same dialog object is then
        // filled and submitted again.
        dialog.findViewById(R.id.buttonfinish).performClick();
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.tv_name)).setText("Amy");
        dialog.findViewById(R.id.buttonfinish).performClick();
        until(() -> "Amy".equals(nickname.getText().toString()));
        // Checks the server's own record as well as the screen, so the edit must really have been
        // sent.
        assertEquals("Amy", user.nickname);

        activity.findViewById(R.id.head).performClick();
        until(() -> user.headPicUrl != null);
        // The picture store is keyed by the text after the last slash of the returned address, so
        // a/b/x.jpg gives x.jpg; an address with no slash gives index -1 + 1 = 0 and the whole
        // string.
        assertNotNull(server.state.pictures.get(user.headPicUrl.substring(user.headPicUrl.lastIndexOf('/') + 1)));
    }
}
