/*
 * Books two classes for a new student from one granted classhour and moves one of them to
 * yesterday. It then checks that the schedule list shows only that one, and that its rating button
 * starts StudentRemarkActivity with that booking's subscription id.
 */
package cn.briroza.robot.edu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.ui.ScheduleListActivity;
import cn.briroza.robot.edu.ui.StudentRemarkActivity;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.EduState;

/**
 * Finished classes list the ones that are over; a row opens the rating of its teacher.
 */
@RunWith(RobolectricTestRunner.class)
public class FinishedClassesTest extends EduTestBase {

    @Test
    public void finishedClassOpensItsRating() throws Exception {
        EduState.Classhour classhour = edu.grant(user.uid, 101, "外教一对一", 3, 2, 90);
        // The current time is floored to a whole UTC day, the zone's raw offset is taken off, and
        // one day is added; with UTC+8, 28800000 ms come off the floored value before 86400000 are
        // added.
        long tomorrow = System.currentTimeMillis() / 86400000L * 86400000L - TimeZone.getDefault().getRawOffset() + 86400000L;
        // This booking of slot 6 keeps its start, so it must not appear among the finished
        // classes.
        edu.book(user.uid, edu.slots(1, tomorrow, 1).get(6).id, classhour.id);
        EduState.Subscription over = edu.book(user.uid, edu.slots(1, tomorrow, 1).get(0).id, classhour.id);
        // Setting the start a day back makes this booking, and only this one, a finished class.
        over.startTime = System.currentTimeMillis() - 86400000L;
        ScheduleListActivity activity = Robolectric.buildActivity(ScheduleListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The list loads asynchronously; a count of one proves the other booking is left out.
        until(() -> rv.getAdapter().getItemCount() == 1);
        View row = BookingTest.item(rv, 0);
        assertEquals("外教一对一", ((TextView) row.findViewById(R.id.classname)).getText().toString());

        row.findViewById(R.id.remarkteacher).performClick();
        Intent rating = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudentRemarkActivity.class.getName(), rating.getComponent().getClassName());
        // The rating page is told which class to rate only through the SubscribeId extra.
        assertEquals(over.subscribeId, rating.getIntExtra("SubscribeId", 0));
    }
}
