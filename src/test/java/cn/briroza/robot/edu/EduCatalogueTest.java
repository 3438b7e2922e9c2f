/*
 * Drives the class-catalogue screens under Robolectric: each test builds an activity, waits until
 * its RecyclerViews hold the server's data, then clicks rows or buttons and reads the Intent the
 * activity started from its shadow. The private helpers at the end count adapter items, read
 * TextView text, and click a row and return the Intent it started, so each click is checked
 * against exactly one started screen. Some tests change the server's state or the user held by
 * APPInfoData between two clicks, and the screen's next action depends on that change.
 */
package cn.briroza.robot.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.UserInfobean;
import cn.briroza.robot.edu.dialog.Dialogorder;
import cn.briroza.robot.edu.ui.MoreMajorActivity;
import cn.briroza.robot.edu.ui.MoreTopicActivity;
import cn.briroza.robot.edu.ui.PaywaitActivity;
import cn.briroza.robot.edu.ui.SelectorClassHourActivity;
import cn.briroza.robot.edu.ui.SinglemajorActivity;
import cn.briroza.robot.edu.ui.SingletopicActivity;
import cn.briroza.robot.edu.ui.TeacherInfoActivity;
import cn.briroza.robot.edu.ui.TeacherListActivity;
import cn.briroza.robot.edu.ui.TeacherScheduleActivity;
import cn.briroza.robot.edu.util.EduData;
import cn.briroza.robot.logic.persistent.APPInfoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The catalogue screens of the classes: more majors and topics, a topic's and a major's page,
 * the teachers and a teacher's page, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class EduCatalogueTest extends EduTestBase {

    @Test
    public void moreMajorsListsEveryMajorAndOpensOne() throws Exception {
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist and can be found right after.
        Activity screen = Robolectric.buildActivity(MoreMajorActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv);
        // The list can still be empty right after setup, so the test waits for a non-zero count
        // before asserting the exact count of five.
        until(() -> count(list) > 0);
        assertEquals(5, count(list));
        // Position 2 is the third row; its Intent carries theme id 303 and that major's title, so
        // the rows keep the server's order.
        Intent major = clickRow(screen, list, 2);
        assertEquals(SinglemajorActivity.class.getName(), major.getComponent().getClassName());
        assertEquals(303, major.getIntExtra("themeid", 0));
        assertEquals("少儿英语三级", major.getStringExtra("title"));
    }

    @Test
    public void topicTagsFilterTheTopics() throws Exception {
        Activity screen = Robolectric.buildActivity(MoreTopicActivity.class).setup().get();
        RecyclerView tags = screen.findViewById(R.id.tagrv);
        RecyclerView topics = screen.findViewById(R.id.rv);
        // Tags and topics load separately, so the wait covers both lists; either one may fill
        // last.
        until(() -> count(tags) > 0 && count(topics) > 0);
        assertEquals(3, count(tags));
        assertEquals(3, count(topics));
        // With no tag tapped yet, the tag at position 0 is the selected one and all three topics
        // are shown.
        assertTrue(tag(tags, 0).isSelected());

        // Tapping the second tag narrows the topics from three to one, and the selection moves so
        // that only that tag is selected.
        tags.findViewHolderForAdapterPosition(1).itemView.performClick();
        until(() -> count(topics) == 1);
        assertTrue(tag(tags, 1).isSelected());
        assertFalse(tag(tags, 0).isSelected());
        // The one topic left after filtering is theme 201.
        Intent topic = clickRow(screen, topics, 0);
        assertEquals(SingletopicActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(201, topic.getIntExtra("themeid", 0));
    }

    @Test
    public void topicScreenWithoutTagsStaysOpen() throws Exception {
        // Emptying the tags array in the server's seed before the activity is built makes the
        // screen load with no tags; the test passes if the activity builds and gets an adapter
        // with zero items.
        server.state.seed.getJSONObject("eduhome").getJSONArray("tags").clear();
        Activity screen = Robolectric.buildActivity(MoreTopicActivity.class).setup().get();
        RecyclerView tags = screen.findViewById(R.id.tagrv);
        // The wait is on the adapter being set, not on a count, because a count of zero can't tell
        // loaded from not yet loaded.
        until(() -> tags.getAdapter() != null);
        assertEquals(0, count(tags));
    }

    @Test
    public void topicPageShowsItsPictureCallsTheAdviserAndBuys() throws Exception {
        // The url extra points at the server's own http port, so the picture is fetched from the
        // test server.
        Intent start = new Intent().putExtra("title", "绘本精读").putExtra("themeid", 202)
                .putExtra("url", "http://127.0.0.1:" + server.httpPort() + "/edu/picture/A5D6A7-720x1440.png");
        SingletopicActivity screen = Robolectric.buildActivity(SingletopicActivity.class, start).setup().get();
        // getInstance returns the activity that is running now.
        assertEquals(screen, SingletopicActivity.getInstance());
        assertEquals("绘本精读", ((TextView) screen.findViewById(R.id.bbtv_title)).getText().toString());
        ImageView picture = screen.findViewById(R.id.iv_picture);
        until(() -> picture.getDrawable() != null);
        // Once the picture arrives, its layout params are set so that the height is exactly twice
        // the width.
        assertEquals(picture.getLayoutParams().width * 2, picture.getLayoutParams().height);

        // The info button only starts an ACTION_DIAL Intent with a tel: URI built from
        // EduData.phone; nothing is dialled.
        screen.findViewById(R.id.info).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + EduData.phone, dial.getDataString());

        // A user with nickname, birthday and sex is stored before buy is pressed; buy then opens
        // PaywaitActivity with the same theme id, 202.
        APPInfoData.getInstance().setmUserInfobean(student("乐乐", "2015-6-1", 1));
        screen.findViewById(R.id.buy).performClick();
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaywaitActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(202, pay.getIntExtra("themeid", 0));
    }

    @Test
    public void majorPageBuysClassHours() throws Exception {
        Intent start = new Intent().putExtra("title", "少儿英语一级").putExtra("themeid", 301);
        SinglemajorActivity screen = Robolectric.buildActivity(SinglemajorActivity.class, start).setup().get();
        assertEquals("少儿英语一级", ((TextView) screen.findViewById(R.id.bbtv_title)).getText().toString());
        // Same user set-up as for a topic, but a major's buy button opens
        // SelectorClassHourActivity to pick hours instead of paying at once.
        APPInfoData.getInstance().setmUserInfobean(student("乐乐", "2015-6-1", 1));
        screen.findViewById(R.id.buy).performClick();
        Intent buy = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectorClassHourActivity.class.getName(), buy.getComponent().getClassName());
    }

    @Test
    public void teachersListShowsWhoCanBeBookedAndOpensATeacher() throws Exception {
        Activity screen = Robolectric.buildActivity(TeacherListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv);
        until(() -> count(list) > 0);
        // Two teachers: Anna's button is enabled, David's is disabled and labelled as not
        // bookable.
        assertEquals(2, count(list));
        View anna = list.findViewHolderForAdapterPosition(0).itemView;
        View david = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Anna", ((TextView) anna.findViewById(R.id.teachname)).getText().toString());
        assertTrue(anna.findViewById(R.id.button).isEnabled());
        assertFalse(david.findViewById(R.id.button).isEnabled());
        assertEquals("不可预约", ((TextView) david.findViewById(R.id.button)).getText().toString());
        // Clicking the row itself, not its button, opens the teacher page; the second row carries
        // teacher id 2.
        Intent teacher = clickRow(screen, list, 1);
        assertEquals(TeacherInfoActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals(2, teacher.getIntExtra("teacherid", 0));

        // Booking needs class hours left: without, the order dialog; with, the teacher's timetable.
        anna.findViewById(R.id.button).performClick();
        // With no class hours yet, pressing book shows the order dialog instead of starting a
        // screen.
        until(() -> ShadowDialog.getLatestDialog() instanceof Dialogorder);
        // Grants the logged-in user class hours on the server, so the second press of the same
        // button opens the timetable.
        server.state.edu.grant(user.uid, 101, "外教一对一", 2, 10, 90);
        anna.findViewById(R.id.button).performClick();
        // peek leaves the Intent queued, so the following get still returns it.
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent timetable = shadowOf(screen).getNextStartedActivity();
        assertEquals(TeacherScheduleActivity.class.getName(), timetable.getComponent().getClassName());
        // The timetable reads the id from "teacherId", with a capital I, while the teacher page
        // uses "teacherid".
        assertEquals(1, timetable.getIntExtra("teacherId", 0));
        assertEquals("Anna", timetable.getStringExtra("teachername"));
    }

    @Test
    public void teacherPageShowsTheTeacherAndStudentsComments() throws Exception {
        TeacherInfoActivity screen = Robolectric.buildActivity(TeacherInfoActivity.class,
                new Intent().putExtra("teacherid", 1)).setup().get();
        RecyclerView comments = screen.findViewById(R.id.rv);
        // The teacher's details and the comments load separately, so the wait needs both the
        // comment count and the name.
        until(() -> count(comments) > 0 && "Anna".contentEquals(((TextView) screen.findViewById(R.id.tv)).getText()));
        assertEquals("女", text(screen, R.id.sex));
        assertEquals("英国", text(screen, R.id.country));
        assertEquals("有趣", text(screen, R.id.tag3));
        assertEquals(2, count(comments));
        assertEquals("乐乐", text(comments.findViewHolderForAdapterPosition(0).itemView, R.id.studentname));

        // The intro video plays, and can be paused.
        String video = "http://127.0.0.1:" + server.httpPort() + "/edu/video/anna.mp4";
        // Registers the video URL with a 60000 ms duration and no preparation delay, so
        // ShadowMediaPlayer has media info for that source when the page plays it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(60000, 0));
        screen.findViewById(R.id.playbutton).performClick();
        // Play hides its button at once, but the pause button shows only after the player is
        // prepared, hence the wait; the progress view is hidden by then.
        assertEquals(View.GONE, screen.findViewById(R.id.playbutton).getVisibility());
        until(() -> screen.findViewById(R.id.pausebutton).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.progesss).getVisibility());
        // Pausing swaps the buttons back: play visible, pause gone.
        screen.findViewById(R.id.pausebutton).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.playbutton).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.pausebutton).getVisibility());

        // A comment leads back to the page of the teacher it is about.
        Intent again = clickRow(screen, comments, 0);
        assertEquals(TeacherInfoActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("teacherid", 0));
    }

    @Test
    public void teacherWhoTakesNoBookingsHasNoBookButtonNorComments() throws Exception {
        // The player fails on a call that its state doesn't allow, as a device's does.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        // Teacher 2 takes no bookings and has no comments.
        ActivityController<TeacherInfoActivity> controller = Robolectric.buildActivity(TeacherInfoActivity.class,
                new Intent().putExtra("teacherid", 2)).setup();
        TeacherInfoActivity screen = controller.get();
        // Label and empty view come from separate loads, so the wait needs both.
        until(() -> "暂不可约".equals(text(screen, R.id.buttontv))
                && screen.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        assertFalse(screen.findViewById(R.id.lijiyuyue).isEnabled());
        // With no comments the refresh layout holding the list is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.swp).getVisibility());

        // Closed with its video never played, the page frees the player.
        controller.pause().stop().destroy();
    }

    /**
     * Builds the user bean that the buy buttons read; birthday is a plain string and sex an int.
     */
    private static UserInfobean student(String nickname, String birthday, int sex) {
        UserInfobean info = new UserInfobean();
        info.setNickname(nickname);
        info.setBirthday(birthday);
        info.setSex(sex);
        return info;
    }

    /**
     * A list without an adapter counts as empty, so until conditions can call this before the
     * adapter is set.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * The selected state is checked on the tag row's inner tv view, not on the row itself.
     */
    private static View tag(RecyclerView tags, int position) {
        return tags.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv);
    }

    /**
     * Reads a TextView's text from the whole screen; the overload below reads it from one row.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity takes the Intent off the queue, so each call sees a started screen
     * once; it is null if the click started nothing.
     */
    private static Intent clickRow(Activity screen, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }
}
