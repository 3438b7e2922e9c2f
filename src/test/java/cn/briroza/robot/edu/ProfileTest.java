package cn.briroza.robot.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.ui.UserinfoActivity;

import java.io.File;
import java.nio.file.Files;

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
        user.sex = 1;
        UserinfoActivity activity = Robolectric.buildActivity(UserinfoActivity.class).setup().get();
        TextView nickname = activity.findViewById(R.id.nickname_tv);
        until(() -> "Tom".equals(nickname.getText().toString()));
        assertEquals("男", ((TextView) activity.findViewById(R.id.sex_tv)).getText().toString());

        activity.findViewById(R.id.nickname).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.buttonfinish).performClick();
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.tv_name)).setText("Amy");
        dialog.findViewById(R.id.buttonfinish).performClick();
        until(() -> "Amy".equals(nickname.getText().toString()));
        assertEquals("Amy", user.nickname);

        activity.findViewById(R.id.head).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(activity.getCacheDir(), "picked.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        until(() -> user.headPicUrl != null);
        assertNotNull(server.state.pictures.get(user.headPicUrl.substring(user.headPicUrl.lastIndexOf('/') + 1)));
    }
}
