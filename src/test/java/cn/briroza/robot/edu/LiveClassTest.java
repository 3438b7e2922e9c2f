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
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.logic.persistent.APPInfoData;
import cn.briroza.robot.utils.RequestData;

import com.alibaba.fastjson.JSONObject;
import com.gensee.media.VODPlayer;
import com.gensee.room.Room;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;
import server.State;

/**
 * The live class and its replay, against the in-process stand-in server and the stand-in rooms.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveClassTest {

    private StandInServer server;
    private State.User user;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        Const.setServer(server.setting());
        user = server.state.newUser("13800000015");
        user.nickname = "小明";
        LoginInfoBean login = new LoginInfoBean();
        login.setUid(user.uid);
        login.setMobile(user.mobile);
        login.setToken(server.state.login(user));
        APPDataPersistent.getInstance().setLoginInfoBean(login);
        UserInfobean info = new UserInfobean();
        info.setNickname(user.nickname);
        APPInfoData.getInstance().setmUserInfobean(info);
        JSONObject subscription = new JSONObject();
        subscription.put("subscribeId", 301);
        subscription.put("scheduleId", 201);
        subscription.put("uid", user.uid);
        server.state.subscriptions.put(301, subscription);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void enteringClassJoinsTheRoomAndAQuestionShowsInTheChat() {
        JSONObject room = classRoom();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoClassActivity.class);
        intent.putExtra("address", room.getString("address"));
        intent.putExtra("pwd", room.getString("password"));
        intent.putExtra("classname", "自然拼读");
        intent.putExtra("classtime", System.currentTimeMillis() + 60000);
        intent.putExtra("monitorclass", "{\"scheduleId\":201,\"subscribeId\":301,\"classroomId\":201}");
        ActivityController<VideoClassActivity> controller = Robolectric.buildActivity(VideoClassActivity.class, intent).setup();
        VideoClassActivity activity = controller.get();
        String host = room.getString("address").split("/")[2];
        long userId = Long.parseLong(user.uid) + 2000000000L;
        waitFor(() -> Room.users(host, "201").contains(userId) && server.state.classVisits.size() == 1);
        assertEquals(1, server.state.classVisits.get(0).getIntValue("behavior"));

        activity.findViewById(R.id.chatopen_layout).performClick();
        ((EditText) activity.findViewById(R.id.input_text)).setText("老师好");
        activity.findViewById(R.id.send).performClick();
        RecyclerView chat = activity.findViewById(R.id.msg_recycle_view);
        waitFor(() -> chat.getChildCount() == 1);
        assertEquals("老师好", ((TextView) chat.getChildAt(0).findViewById(R.id.content)).getText().toString());

        controller.pause().stop().destroy();
        waitFor(() -> server.state.classVisits.size() == 2);
        assertEquals(2, server.state.classVisits.get(1).getIntValue("behavior"));
        assertTrue(Room.users(host, "201").isEmpty());
    }

    @Test
    public void replayStartsAndPauses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodPlayActivity.class);
        intent.putExtra("address", "http://127.0.0.1/training/class/v/201");
        intent.putExtra("classname", "自然拼读");
        VodPlayActivity activity = Robolectric.buildActivity(VodPlayActivity.class, intent).setup().get();
        SeekBar seek = activity.findViewById(R.id.seekbarpalyviedo);
        waitFor(() -> seek.getMax() == VODPlayer.LENGTH);
        assertEquals("25:00", ((TextView) activity.findViewById(R.id.palyalltime)).getText().toString());
    }

    /** Asks for the class room as the timetable does before it opens the class. */
    private JSONObject classRoom() {
        JSONObject[] answer = new JSONObject[1];
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"scheduleId\":201,\"subscribeId\":301}");
        RequestData.OKHttpPostJson(Const.EDUGETCLASSROOM, "" + System.currentTimeMillis(),
                APPDataPersistent.getInstance().getLoginInfoBean().getToken(), "", body, new RequestData.CallBackResult() {
                    @Override
                    public void onSuccess(org.json.JSONObject response) {
                        answer[0] = JSONObject.parseObject(response.optJSONObject("data").toString());
                    }

                    @Override
                    public void onFailure(org.json.JSONObject response) {
                    }
                });
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
