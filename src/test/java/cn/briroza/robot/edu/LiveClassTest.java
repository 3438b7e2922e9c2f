package cn.briroza.robot.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.edu.bean.UserInfobean;
import cn.briroza.robot.edu.ui.VideoClassActivity;
import cn.briroza.robot.edu.ui.VodPlayActivity;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.logic.persistent.APPInfoData;
import cn.briroza.robot.utils.RequestData;

import com.alibaba.fastjson.JSONObject;
import com.gensee.media.VODPlayer;
import com.gensee.room.Room;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.EduState;

/**
 * The live class and its replay, against the stand-in server and the stand-in rooms.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveClassTest extends EduTestBase {

    /**
     * Made before each test; the tests read its ids, and the replay test moves its startTime.
     */
    private EduState.Subscription booked;

    @Before
    public void bookAClass() throws Exception {
        UserInfobean info = new UserInfobean();
        info.setNickname("小明");
        APPInfoData.getInstance().setmUserInfobean(info);
        EduState.Classhour hours = edu.grant(user.uid, 101, "自然拼读", 3, 10, 90);
        // Slot 0 of the day that begins at the next UTC midnight, found by flooring now to a whole
        // day and adding 86400000.
        EduState.Slot slot = edu.slots(1, System.currentTimeMillis() / 86400000L * 86400000L + 86400000L, 1).get(0);
        booked = edu.book(user.uid, slot.id, hours.id);
    }

    @Test
    public void enteringClassJoinsTheRoomAndAQuestionShowsInTheChat() throws Exception {
        JSONObject room = classRoom();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoClassActivity.class);
        intent.putExtra("address", room.getString("address"));
        intent.putExtra("pwd", room.getString("password"));
        intent.putExtra("classname", booked.courseName);
        intent.putExtra("classtime", booked.startTime);
        // The same scheduleId and subscribeId JSON that classRoom posts for this booking.
        intent.putExtra("monitorclass", "{\"scheduleId\":" + booked.scheduleId + ",\"subscribeId\":" + booked.subscribeId + "}");
        ActivityController<VideoClassActivity> controller = Robolectric.buildActivity(VideoClassActivity.class, intent).setup();
        VideoClassActivity activity = controller.get();
        String domain = room.getString("address").split("/")[2];
        String number = String.valueOf(booked.scheduleId);
        // The room lists the student under uid plus 2000000000; uid 15, for example, joins as
        // 2000000015.
        long userId = Long.parseLong(user.uid) + 2000000000L;
        // Joining is asynchronous, so the test waits until the room lists the student and the
        // server has recorded exactly one visit.
        until(() -> Room.users(domain, number).contains(userId) && server.state.classVisits.size() == 1);
        // The entry is recorded with behavior 1; the leave, checked below, is recorded with
        // behavior 2.
        assertEquals(1, server.state.classVisits.get(0).getIntValue("behavior"));

        activity.findViewById(R.id.chatopen_layout).performClick();
        ((EditText) activity.findViewById(R.id.input_text)).setText("老师好");
        activity.findViewById(R.id.send).performClick();
        RecyclerView chat = activity.findViewById(R.id.msg_recycle_view);
        // Waits until the sent question is the chat list's only row.
        until(() -> chat.getChildCount() == 1);
        assertEquals("老师好", ((TextView) chat.getChildAt(0).findViewById(R.id.content)).getText().toString());

        // Closing the activity must record a second visit and empty the room's user list.
        controller.pause().stop().destroy();
        until(() -> server.state.classVisits.size() == 2);
        assertEquals(2, server.state.classVisits.get(1).getIntValue("behavior"));
        assertTrue(Room.users(domain, number).isEmpty());
    }

    @Test
    public void replayOfTheHeldClassStarts() throws Exception {
        // The answer is not used here; only the request to the server matters.
        classRoom();
        // A start a day back puts the booking in the finished list that the replay is opened from.
        booked.startTime = System.currentTimeMillis() - 86400000L;
        Intent intent = ClassRemarksTest.fromFinishedList(R.id.getvideo);
        assertEquals(VodPlayActivity.class.getName(), intent.getComponent().getClassName());
        VodPlayActivity activity = Robolectric.buildActivity(VodPlayActivity.class, intent).setup().get();
        SeekBar seek = activity.findViewById(R.id.seekbarpalyviedo);
        // The seek bar gets its maximum only once the player has reported the replay's length.
        until(() -> seek.getMax() == VODPlayer.LENGTH);
        assertEquals("25:00", ((TextView) activity.findViewById(R.id.palyalltime)).getText().toString());
    }

    /** Asks for the class room as the timetable does before it opens the class. */
    private JSONObject classRoom() throws Exception {
        // A one-element array lets the callback, which runs later, hand its result out of the
        // anonymous class.
        JSONObject[] answer = new JSONObject[1];
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"scheduleId\":" + booked.scheduleId + ",\"subscribeId\":" + booked.subscribeId + "}");
        // Sent with the login token stored before each test.
        RequestData.OKHttpPostJson(Const.EDUGETCLASSROOM, "" + System.currentTimeMillis(),
                APPDataPersistent.getInstance().getLoginInfoBean().getToken(), "", body, new RequestData.CallBackResult() {
                    @Override
                    public void onSuccess(org.json.JSONObject response) {
                        // Turns the org.json data object into a fastjson JSONObject through its
                        // text.
                        answer[0] = JSONObject.parseObject(response.optJSONObject("data").toString());
                    }

                    // A failure leaves answer[0] null, so until times out after ten seconds and
                    // fails the test.
                    @Override
                    public void onFailure(org.json.JSONObject response) {
                    }
                });
        until(() -> answer[0] != null);
        return answer[0];
    }
}
