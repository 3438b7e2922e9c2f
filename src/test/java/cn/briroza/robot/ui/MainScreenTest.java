/*
 * Exercises the main screen of a logged-in app, held by the inherited `main`: switching tabs
 * through the BottomBar, what the home and Me fragments show from robot and server state, which
 * screen each row starts, binding a phone, logging out and a video call. Before each test the
 * robot is bound at the server. The helpers find the live fragment of a type, click bar items by
 * position (a negative one counts from the end) and read the class of the next started activity.
 * Starts are read off Robolectric's queue, so each click is followed at once by reading its start,
 * so that one click's start is not mistaken for another's.
 */
package cn.briroza.robot.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.ui.ServieceActivity;
import cn.briroza.robot.logic.bean.BbRZBean;
import cn.briroza.robot.logic.bean.UserChangeEvent;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.LinkedAppTest;
import cn.briroza.robot.ui.activity.AboutUsActivity;
import cn.briroza.robot.ui.activity.AdvicebackActivity;
import cn.briroza.robot.ui.activity.FavouriteListActivity;
import cn.briroza.robot.ui.activity.LelingShenfenActivity;
import cn.briroza.robot.ui.activity.LoginActivity;
import cn.briroza.robot.ui.activity.MyDeviceActivity;
import cn.briroza.robot.ui.activity.OperationActivity;
import cn.briroza.robot.ui.activity.ParentcontrolActivity;
import cn.briroza.robot.ui.activity.PeiwangActivity;
import cn.briroza.robot.ui.activity.PersonalActivity;
import cn.briroza.robot.ui.activity.RecentListActivity;
import cn.briroza.robot.ui.activity.RobotmindActivity;
import cn.briroza.robot.ui.activity.RzhiActivity;
import cn.briroza.robot.ui.activity.SetNickNameActivity;
import cn.briroza.robot.ui.activity.SetShenfenActivity;
import cn.briroza.robot.ui.activity.ShareActivity;
import cn.briroza.robot.ui.activity.UnregisterActivity;
import cn.briroza.robot.ui.activity.VolumeActivity;
import cn.briroza.robot.ui.activity.WaitCallActivity;
import cn.briroza.robot.ui.fragment.Main2Fragment;
import cn.briroza.robot.ui.fragment.MeFragmet;
import cn.briroza.xframework.core.weiget.BottomBar;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen of a logged-in app: its tabs, the home tab's call and the Me tab with its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends LinkedAppTest {

    @Before
    public void bindRobot() {
        // JUnit runs the base class's @Before methods first, so the robot is bound only after the
        // inherited setup has run.
        bindAtServer();
    }

    /**
     * Returns the first fragment of the given type that the support fragment manager holds, or
     * null when there is none; callers use the result directly, so a missing tab fails the test
     * with a NullPointerException.
     */
    private <T extends Fragment> T tab(Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private void select(int position) throws InterruptedException {
        BottomBar bar = main.findViewById(R.id.bottomBar);
        // A negative position counts back from the end of the bar: with four items, -1 picks index
        // 3, the last tab.
        bar.getChildAt(position < 0 ? bar.getChildCount() + position : position).performClick();
        // The condition is already true, so this wait ends at its first check; any settling the
        // tab switch needs comes from what waitFor does before that check.
        waitFor("tab shown", () -> true);
    }

    private MeFragmet showMe() throws InterruptedException {
        select(-1);
        return tab(MeFragmet.class);
    }

    private static void click(Fragment tab, int id) {
        tab.getView().findViewById(id).performClick();
    }

    private static String text(Fragment tab, int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    /**
     * Gives the class of the next activity that `from` started and takes it off the queue, so each
     * call accounts for one start; a click that started nothing leaves a null intent and fails the
     * test.
     */
    private static Class<?> opened(Activity from) {
        return classOf(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Turns ClassNotFoundException into an AssertionError, so a started name that is not a
     * loadable class fails the test without callers declaring the checked exception.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void homeTabComesFirstAndTheBarSwitchesTabs() throws Exception {
        // The home tab must be visible before any bar click, and showing the other tab hides
        // rather than removes it.
        Main2Fragment home = tab(Main2Fragment.class);
        assertTrue(home.isVisible());
        MeFragmet me = showMe();
        assertTrue(me.isVisible() && home.isHidden());
        select(0);
        assertTrue(home.isVisible() && me.isHidden());
    }

    @Test
    public void meTabShowsTheStoredNameAndTheRobotsBattery() throws Exception {
        // The battery is set before the Me tab first shows, and the tab renders it as the number
        // followed by a percent sign: 57 becomes "57%".
        robot.battery = 57;
        MeFragmet me = showMe();
        assertEquals("爸爸", text(me, R.id.name_tx));
        // The online label and the battery may arrive after the tab is shown, so both are polled.
        waitFor("online on the first show", () -> "设备在线".equals(text(me, R.id.text_online)));
        waitFor("battery", () -> "57%".equals(text(me, R.id.batterytv)));
    }

    @Test
    public void meTabsFirstShowTellsAnOfflineRobot() throws Exception {
        robot.setOnline(false);
        // The test waits until the home tab shows the robot offline, so the app knows it before
        // the Me tab is shown for the first time.
        waitFor("robot offline", () -> "设备离线".equals(text(tab(Main2Fragment.class), R.id.text_online)));
        MeFragmet me = showMe();
        waitFor("offline on the first show", () -> "设备离线".equals(text(me, R.id.text_online)));
    }

    @Test
    public void deviceChangeShowsTheServersDeviceName() throws Exception {
        MeFragmet me = showMe();
        // The name is changed only at the server; posting UserChangeEvent makes the app fetch it
        // again, and both the Me tab and the stored login info must take it up.
        server.state.devices.get("m1").bean.put("midName", "小乐乐");
        EventBus.getDefault().post(new UserChangeEvent());
        waitFor("device name", () -> "小乐乐".equals(text(me, R.id.name_tx)));
        assertEquals("小乐乐", APPDataPersistent.getInstance().getLoginInfoBean().getName());
    }

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        // A LinkedHashMap keeps the rows in the listed order, so they are clicked in a fixed
        // order.
        Map<Integer, Class<?>> entries = new LinkedHashMap<>();
        entries.put(R.id.head_iv, PersonalActivity.class);
        entries.put(R.id.baobao, RobotmindActivity.class);
        entries.put(R.id.device_mgr, MyDeviceActivity.class);
        entries.put(R.id.yaoqingma, ShareActivity.class);
        entries.put(R.id.loademore, RzhiActivity.class);
        for (Map.Entry<Integer, Class<?>> entry : entries.entrySet()) {
            // The home tab is looked up again for each row, and its starts are read from main
            // because a fragment starts screens through its host activity.
            click(tab(Main2Fragment.class), entry.getKey());
            assertEquals(entry.getValue(), opened(main));
        }

        MeFragmet me = showMe();
        Map<Integer, Class<?>> rows = new LinkedHashMap<>();
        rows.put(R.id.shebei, MyDeviceActivity.class);
        rows.put(R.id.head, PersonalActivity.class);
        rows.put(R.id.fankui_layout, AdvicebackActivity.class);
        rows.put(R.id.version_layout, AboutUsActivity.class);
        rows.put(R.id.peiwang, PeiwangActivity.class);
        rows.put(R.id.fenqu, VolumeActivity.class);
        rows.put(R.id.yaoqing, ShareActivity.class);
        rows.put(R.id.jiazhang, ParentcontrolActivity.class);
        rows.put(R.id.myfavour, FavouriteListActivity.class);
        rows.put(R.id.playhistory, RecentListActivity.class);
        rows.put(R.id.chaozuoshuoming, OperationActivity.class);
        for (Map.Entry<Integer, Class<?>> row : rows.entrySet()) {
            click(me, row.getKey());
            assertEquals(row.getValue(), opened(main));
        }

        OperationActivity guide = Robolectric.buildActivity(OperationActivity.class).setup().get();
        // The guide screen's pager must have four pages; ShareActivity is only set up, so that it
        // comes up without throwing is all that is checked.
        assertEquals(4, ((ViewPager) guide.findViewById(R.id.vpager)).getAdapter().getCount());
        Robolectric.buildActivity(ShareActivity.class).setup();

        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        personal.findViewById(R.id.set_nickname).performClick();
        assertEquals(SetNickNameActivity.class, opened(personal));
        personal.findViewById(R.id.set_shenfen).performClick();
        assertEquals(SetShenfenActivity.class, opened(personal));
        personal.findViewById(R.id.leling_shenfen).performClick();
        assertEquals(LelingShenfenActivity.class, opened(personal));

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.findViewById(R.id.user_protocol).performClick();
        // Both agreement rows open ServieceActivity, and only the "type" extra tells the user
        // agreement from the privacy one.
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals(ServieceActivity.class, classOf(agreement));
        assertEquals("user-agreement", agreement.getStringExtra("type"));
        about.findViewById(R.id.privacy_protocol).performClick();
        assertEquals("privacy-agreement", shadowOf(about).getNextStartedActivity().getStringExtra("type"));
        // The unregister row is checked last on the about screen, after both agreement starts are
        // taken off its queue.
        about.findViewById(R.id.unregister).performClick();
        assertEquals(UnregisterActivity.class, opened(about));
    }

    @Test
    public void homeTabListsTheRobotsAppUseLongestFirst() throws Exception {
        // m1 has the usage the seed gives its first robot.
        for (Object day : server.state.seed.getJSONObject("device").getJSONArray("usage")) {
            ((JSONObject) day).replace("mid", "czbb-1001-0001", "m1");
        }
        // After the seed's usage is moved to m1, posting UserChangeEvent reloads the home tab's
        // list, which must end with three rows, the one with the longest duration (40) first.
        ListView today = tab(Main2Fragment.class).getView().findViewById(R.id.recyclerView);
        EventBus.getDefault().post(new UserChangeEvent());
        waitFor("usage", () -> today.getAdapter().getCount() == 3);
        assertEquals("绘本阅读", ((BbRZBean) today.getAdapter().getItem(0)).getAppname());
        assertEquals(40, ((BbRZBean) today.getAdapter().getItem(0)).getDuration());
    }

    @Test
    public void withoutAPhoneARowAsksForOneAndBindsIt() throws Exception {
        // With no mobile stored, a Me row must ask for a phone in a dialog instead of starting a
        // screen, as the null start below checks.
        APPDataPersistent.getInstance().getLoginInfoBean().setMobile(null);
        MeFragmet me = showMe();
        click(me, R.id.shebei);
        assertNull(shadowOf(main).getNextStartedActivity());
        ArrayList<View> ok = new ArrayList<>();
        // The confirm button is found by its text, and the number field is taken as the second
        // child of the button's parent, so this relies on that dialog layout.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ((TextView) ((ViewGroup) ok.get(0).getParent()).getChildAt(1)).setText("13900000000");
        ok.get(0).performClick();
        // Binding goes through the server, so the stored mobile is polled, and the server's user
        // must hold the same number.
        waitFor("phone bound", () -> "13900000000".equals(APPDataPersistent.getInstance().getLoginInfoBean().getMobile()));
        assertEquals("13900000000", user.mobile);
    }

    @Test
    public void logoutReturnsToTheLoginScreenAndClearsTheLogin() throws Exception {
        click(showMe(), R.id.logout_btn);
        // The login screen is started from the application context, so it is read from the
        // application's queue, not from main's.
        assertEquals(LoginActivity.class, classOf(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        assertFalse(APPDataPersistent.getInstance().getLoginInfoBean().hasLogin());
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeTabVideoCallOpensTheCall() throws Exception {
        click(tab(Main2Fragment.class), R.id.videocall);
        Intent[] video = new Intent[1];
        // The assignment inside the lambda keeps each poll's intent; polling ends at the first
        // start of any class, so the class is asserted afterwards.
        waitFor("call screen", () -> (video[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WaitCallActivity.class, classOf(video[0]));
        assertEquals(robot.ptopUid, video[0].getStringExtra("call_uid"));
        // The call is hung up from its own screen so that the robot leaves the call, which the
        // final wait confirms.
        Robolectric.buildActivity(WaitCallActivity.class, video[0]).setup().get().findViewById(R.id.hangup).performClick();
        waitFor("hang-up at the robot", () -> !robot.inCall());
    }
}
