package cn.briroza.robot.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.dialog.DialogDate;
import cn.briroza.robot.edu.dialog.Dialogfinishorder;
import cn.briroza.robot.edu.dialog.Dialogsetplan;
import cn.briroza.robot.edu.ui.TeacherScheduleActivity;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.EduState;

/**
 * Booking a teacher's slot takes a class hour; with none left the booking is refused and the app
 * offers the course adviser.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest extends EduTestBase {

    @Test
    public void bookingTakesAClassHourUntilNoneIsLeft() throws Exception {
        EduState.Classhour classhour = edu.grant(user.uid, 101, "外教一对一", 3, 1, 90);
        // The opening day's slots start over an hour from now, so its first one can be booked.
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Whole hours since local midnight plus 2; e.g. at 10:30 this gives 10 + 2 = 12, so the
        // first slot is at 12:00.
        edu.seed.put("firstHour", (System.currentTimeMillis() - today) / 3600000L + 2);
        edu.seed.put("lastHour", edu.seed.getIntValue("firstHour") + 3);
        Intent intent = new Intent().putExtra("teacherId", 1).putExtra("teachername", "Anna");
        TeacherScheduleActivity activity = Robolectric.buildActivity(TeacherScheduleActivity.class, intent).setup().get();
        RecyclerView days = activity.findViewById(R.id.daylist);
        RecyclerView slots = activity.findViewById(R.id.timelist);
        until(() -> slots.getAdapter() != null);

        // The activity sets a new adapter on the list when it reloads, so a changed adapter object
        // shows that the booking has been reloaded.
        RecyclerView.Adapter opening = slots.getAdapter();
        item(slots, 0).findViewById(R.id.time).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof DialogDate);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        until(() -> slots.getAdapter() != opening);
        // Checked across all shown dialogs, not only the latest one.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof Dialogfinishorder));
        assertEquals(1, edu.student(user.uid).subscriptions.size());
        // The grant object's own count is read, so zero here means its one hour was taken.
        assertEquals(0, classhour.surplusNum);
        assertEquals(View.VISIBLE, item(slots, 0).findViewById(R.id.tip).getVisibility());
        // A later slot on the same day stays bookable.
        assertTrue(item(slots, 4).findViewById(R.id.time).isClickable());

        RecyclerView.Adapter reloaded = slots.getAdapter();
        item(days, 1).performClick();
        until(() -> slots.getAdapter() != reloaded);
        item(slots, 4).findViewById(R.id.time).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof DialogDate);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof Dialogsetplan);
        Dialog plan = ShadowDialog.getLatestDialog();
        assertEquals("请联系课程顾问领取专属学习计划", ((TextView) plan.findViewById(R.id.text2)).getText().toString());
        // The refused booking adds no subscription.
        assertEquals(1, edu.student(user.uid).subscriptions.size());
        assertTrue(plan.isShowing());
    }

    /** The row at position, laid out. */
    static android.view.View item(RecyclerView rv, int position) {
        // Rows exist only after a layout pass; 1080 by 4000 leaves room for the positions used,
        // and a position left outside it would give a null holder.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
