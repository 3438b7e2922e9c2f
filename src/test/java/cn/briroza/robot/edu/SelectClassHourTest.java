/*
 * Drives the class-hour card screen. The test waits for the default card to be shown as selected,
 * then presses buy and expects a student-info dialog in place of payment. It fills that dialog by
 * picking a name, the girl box and a birth date, then checks the server's user record. A second
 * buy must then start the pay activity with the chosen card's extras.
 */
package cn.briroza.robot.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.dialog.DialogStudentInfo;
import cn.briroza.robot.edu.ui.PaywaitActivity;
import cn.briroza.robot.edu.ui.SelectorClassHourActivity;
import cn.briroza.robot.logic.persistent.APPInfoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Choosing a class-hour card: the student's info is completed first, then the pay page opens for
 * the chosen card.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectClassHourTest extends EduTestBase {

    @Test
    public void buyingAsksForTheStudentsInfoFirst() throws Exception {
        // Clears the stored app data first, so nothing kept from an earlier test in the same JVM
        // is read by the screen.
        APPInfoData.getInstance().clear();
        SelectorClassHourActivity activity = Robolectric.buildActivity(SelectorClassHourActivity.class).setup().get();
        TextView info = activity.findViewById(R.id.info);
        until(() -> info.getText().toString().startsWith("已选择"));
        assertEquals("已选择外教一对一 10课时", info.getText().toString());

        activity.findViewById(R.id.buy).performClick();
        // The first buy must open the student-info dialog and must not start any other activity.
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate instanceof DialogStudentInfo);
        gate.findViewById(R.id.name2).performClick();
        ((CheckBox) gate.findViewById(R.id.girl_icon)).setChecked(true);
        // The birth field opens a popup window holding the date picker; DatePicker months count
        // from 0, so updateDate(2015, 5, 1) is June 1, stored as 2015-6-1.
        gate.findViewById(R.id.tv_birth).performClick();
        ((DatePicker) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.datapick)).updateDate(2015, 5, 1);
        gate.findViewById(R.id.buttonfinish).performClick();
        // The dialog closing is the sign that the info was saved; the asserts below then read the
        // server's user record.
        until(() -> !gate.isShowing());
        assertEquals("Amy", user.nickname);
        assertEquals("2015-6-1", user.birthday);
        // Checking girl_icon gives sex code 2.
        assertEquals(2, user.sex);

        // With the info now complete, the same button starts the pay activity, and its extras name
        // the card that was selected by default.
        activity.findViewById(R.id.buy).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaywaitActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("themeid", 0));
        assertEquals(2, pay.getIntExtra("courseType", 0));
    }
}
