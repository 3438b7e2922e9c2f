/*
 * Opens NewUserActivity for a student with a nickname, birthday and sex, and waits for the buy
 * button to offer the trial for free. It then goes through the choice dialog twice with the same
 * grade and level. The first pass must end in the trial dialog, with grade 4 saved on the server.
 * The second must end in a toast saying the trial was already taken.
 */
package cn.briroza.robot.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.UserInfobean;
import cn.briroza.robot.edu.dialog.DialogGetExperience;
import cn.briroza.robot.edu.dialog.DialogGetTryClass;
import cn.briroza.robot.edu.ui.NewUserActivity;
import cn.briroza.robot.logic.persistent.APPInfoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The new user's free trial: grade and English basis are chosen and the trial is granted once.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserTest extends EduTestBase {

    @Test
    public void trialIsGrantedOnce() throws Exception {
        UserInfobean info = new UserInfobean();
        info.setNickname("Amy");
        info.setBirthday("2015-6-1");
        info.setSex(2);
        APPInfoData.getInstance().setmUserInfobean(info);
        NewUserActivity activity = Robolectric.buildActivity(NewUserActivity.class).setup().get();
        TextView buy = activity.findViewById(R.id.buy);
        // The free label appears only once the page has loaded, so the clicks wait for it.
        until(() -> "免费领取".equals(buy.getText().toString()));

        for (int round = 0; round < 2; round++) {
            buy.performClick();
            Dialog choice = ShadowDialog.getLatestDialog();
            assertTrue(choice instanceof DialogGetExperience);
            // class4 is the choice that the server-side check below expects to find saved as grade
            // 4.
            choice.findViewById(R.id.class4).performClick();
            choice.findViewById(R.id.level2).performClick();
            choice.findViewById(R.id.yes).performClick();
            // Only the first claim succeeds; the second, with identical choices, gets the
            // already-claimed toast.
            if (round == 0) {
                until(() -> ShadowDialog.getLatestDialog() instanceof DialogGetTryClass);
                assertEquals(4, server.state.eduHome.get(user.uid).getIntValue("grade"));
            } else {
                until(() -> "你已领取过体验课".equals(ShadowToast.getTextOfLatestToast()));
            }
        }
    }
}
