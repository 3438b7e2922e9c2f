/*
 * Grants the user a class-hour card on the server, books one slot of tomorrow with it, and drives
 * the student timetable. The test checks the day count, the class row and the cancel path, which
 * must empty the server's subscriptions and restore the card's surplus. A second test moves the
 * JVM's default zone so that the local date differs from the UTC date. It then checks that both
 * the student and the teacher day strips begin on the local date.
 */
package cn.briroza.robot.edu;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.dialog.DialogCancel;
import cn.briroza.robot.edu.ui.StudentScheduleActivity;
import cn.briroza.robot.edu.ui.TeacherScheduleActivity;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.EduState;

/**
 * The student's timetable shows a booked class on its day; cancelling it gives the class hour
 * back.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentScheduleTest extends EduTestBase {

    @Test
    public void cancellingABookingGivesItsClassHourBack() throws Exception {
        EduState.Classhour classhour = edu.grant(user.uid, 101, "外教一对一", 3, 2, 90);
        // Local midnight of tomorrow in epoch ms; in UTC+8 on the 4th, for example, this is 00:00
        // on the 5th, which is 16:00 UTC on the 4th.
        long tomorrow = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Books the third slot of that day with the granted card, so tomorrow holds exactly one
        // class.
        edu.book(user.uid, edu.slots(1, tomorrow, 1).get(2).id, classhour.id);
        StudentScheduleActivity activity = Robolectric.buildActivity(StudentScheduleActivity.class).setup().get();
        RecyclerView days = activity.findViewById(R.id.daylist);
        RecyclerView classes = activity.findViewById(R.id.timelist);
        until(() -> days.getAdapter() != null);
        // Day item 0 is today, as the test below shows, so item 1 is tomorrow with its one
        // booking.
        assertEquals("1节", ((TextView) BookingTest.item(days, 1).findViewById(R.id.classnum)).getText().toString());

        BookingTest.item(days, 1).performClick();
        // Tapping a day reveals its class list.
        assertEquals(View.VISIBLE, classes.getVisibility());
        View row = BookingTest.item(classes, 0);
        assertEquals("Anna", ((TextView) row.findViewById(R.id.teachername)).getText().toString());
        // Cancel first opens a DialogCancel; only its yes button sends the cancellation.
        row.findViewById(R.id.cancel).performClick();
        ((DialogCancel) ShadowDialog.getLatestDialog()).findViewById(R.id.yes).performClick();
        // Waits on the server state, which changes only once the request is handled; with the
        // booking gone, the card's surplusNum must be 2.
        until(() -> edu.student(user.uid).subscriptions.isEmpty());
        assertEquals(2, classhour.surplusNum);
        // The emptied day then shows the no-data view.
        until(() -> activity.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
    }

    /**
     * Both schedule screens must start their day strip on the date of the default zone, not on the
     * UTC date.
     */
    @Test
    public void dayStripsStartOnTheLocalToday() throws Exception {
        // A zone whose date is not the UTC date now.
        ZoneId zone = ZoneId.of(ZonedDateTime.now(ZoneOffset.UTC).getHour() >= 10 ? "Pacific/Kiritimati" : "Pacific/Pago_Pago");
        // The default zone is JVM-wide, so it is saved here and put back in finally; otherwise
        // later tests would run in the odd zone.
        TimeZone machine = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        try {
            // At or after 10:00 UTC, Kiritimati (UTC+14) is already on the next date; before that,
            // Pago Pago (UTC−11) is still on the previous date, so 03:00 UTC on the 5th is 16:00
            // on the 4th there. Only the day of month is compared.
            String today = "" + LocalDate.now(zone).getDayOfMonth();
            RecyclerView student = Robolectric.buildActivity(StudentScheduleActivity.class).setup().get().findViewById(R.id.daylist);
            RecyclerView teacher = Robolectric.buildActivity(TeacherScheduleActivity.class).setup().get().findViewById(R.id.daylist);
            // Only the student list is awaited; the teacher list is read right after without a
            // wait of its own.
            until(() -> student.getAdapter() != null);
            assertEquals(today, ((TextView) BookingTest.item(student, 0).findViewById(R.id.day)).getText().toString());
            assertEquals(today, ((TextView) BookingTest.item(teacher, 0).findViewById(R.id.day)).getText().toString());
        } finally {
            TimeZone.setDefault(machine);
        }
    }
}
