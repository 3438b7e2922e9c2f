/*
 * Each test starts from one booked class moved into the past, so it appears as the single row of
 * the finished-class list. fromFinishedList taps a button on that row and returns the intent it
 * started, which the tests then build. The remark test first seeds a teacher remark with two
 * screenshots on the server. The rating test publishes a rating and then reopens it.
 */
package cn.briroza.robot.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.ui.PicShowActivity;
import cn.briroza.robot.edu.ui.ScheduleListActivity;
import cn.briroza.robot.edu.ui.StudentRemarkActivity;
import cn.briroza.robot.edu.ui.TeacherRemarkActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.EduState;

/**
 * After a class: the teacher's remark with its screenshots, and the student's rating of the
 * teacher.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassRemarksTest extends EduTestBase {

    /**
     * The booking made before each test; the tests change and read its fields directly.
     */
    private EduState.Subscription booked;

    @Before
    public void bookAClass() throws Exception {
        EduState.Classhour hours = edu.grant(user.uid, 101, "自然拼读", 3, 10, 90);
        // Day start in UTC plus one day, e.g. at 1,000,000,000,000 ms the day start is
        // 999,993,600,000 and adding a day gives 1,000,080,000,000; the first slot returned for
        // that time is booked.
        EduState.Slot slot = edu.slots(1, System.currentTimeMillis() / 86400000L * 86400000L + 86400000L, 1).get(0);
        booked = edu.book(user.uid, slot.id, hours.id);
        // A start time a day in the past makes the class count as finished.
        booked.startTime = System.currentTimeMillis() - 86400000L;
    }

    @Test
    public void remarkShowsItsScreenshotsAndOpensOne() throws Exception {
        String pictures = "http://" + server.setting().split(":")[0] + ":" + server.httpPort() + "/picture/";
        // The remark ends 1,500,000 ms, that is 25 minutes, after the class starts.
        server.state.teacherRemarks.put(booked.subscribeId, JSONObject.parseObject("{\"id\":1,\"contentEn\":\"Well read today.\","
                + "\"startTime\":" + booked.startTime + ",\"endTime\":" + (booked.startTime + 1500000) + ",\"subTime\":" + booked.subTime + ","
                + "\"screenshots\":[{\"smallImage\":\"" + pictures + "s1.png\",\"bigImage\":\"" + pictures + "b1.png\"},"
                + "{\"smallImage\":\"" + pictures + "s2.png\",\"bigImage\":\"" + pictures + "b2.png\"}]}"));
        Intent intent = fromFinishedList(R.id.getremark);
        assertEquals(TeacherRemarkActivity.class.getName(), intent.getComponent().getClassName());
        TeacherRemarkActivity activity = Robolectric.buildActivity(TeacherRemarkActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        until(() -> rv.getAdapter() != null);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        // One row for the remark text and one per screenshot: 1 plus 2.
        assertEquals(3, rv.getChildCount());
        assertEquals("Well read today.", ((TextView) rv.getChildAt(0).findViewById(R.id.tv)).getText().toString());

        // Child 2 is the second screenshot, so its big image URL is the one passed on.
        rv.getChildAt(2).findViewById(R.id.layout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pictures + "b2.png", next.getStringExtra("url"));
    }

    @Test
    public void ratingIsPublishedThenShowsReadOnly() throws Exception {
        StudentRemarkActivity activity = rate();
        View remark = activity.findViewById(R.id.remark);
        until(() -> remark.getVisibility() == View.VISIBLE);
        ((RatingBar) activity.findViewById(R.id.stars)).setRating(4);
        ((EditText) activity.findViewById(R.id.edit)).setText("讲得很清楚");
        // Publishes the rating; the test waits for the screen to finish before it reads the server
        // state.
        remark.performClick();
        until(activity::isFinishing);
        assertEquals(4, server.state.ratings.get(booked.subscribeId).getIntValue("stars"));
        assertEquals(1, booked.commentCount);

        // A second opening of the same class finds the published rating and shows it read-only,
        // with the pending status and without the publish button.
        StudentRemarkActivity again = rate();
        TextView status = again.findViewById(R.id.button_text);
        until(() -> "待审核".equals(status.getText().toString()));
        RatingBar stars = again.findViewById(R.id.stars);
        EditText edit = again.findViewById(R.id.edit);
        assertTrue(stars.isIndicator());
        assertEquals(4f, stars.getRating(), 0f);
        assertFalse(edit.isEnabled());
        assertEquals("讲得很清楚", edit.getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.remark).getVisibility());
    }

    /** Opens the rating of the class from its row in the finished classes. */
    private StudentRemarkActivity rate() throws Exception {
        Intent intent = fromFinishedList(R.id.remarkteacher);
        assertEquals(StudentRemarkActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StudentRemarkActivity.class, intent).setup().get();
    }

    /** Taps the button of the one finished class in the finished-class list; the screen it opens. */
    static Intent fromFinishedList(int button) throws Exception {
        ScheduleListActivity list = Robolectric.buildActivity(ScheduleListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        BookingTest.item(rv, 0).findViewById(button).performClick();
        return shadowOf(list).getNextStartedActivity();
    }
}
