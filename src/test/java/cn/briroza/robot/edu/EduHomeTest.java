/*
 * Tests the classes tab inside MainActivity: before each test, two static singletons are reset by
 * reflection, MainActivity is built, the bottom-bar tab whose label matches edu_tab is clicked,
 * the visible EduhomeFragment's view is kept in home, and the test waits until both lists and all
 * three banners are filled. Tests then tap banners, rows, menu entries and the floating icon and
 * check the started Intent, or change the server's per-user data and pull to refresh. After each
 * test the activity is destroyed unless the test already did so, and the Netty client logs out.
 * Every helper reads from home, so it relies on openClassesTab having found the fragment.
 */
package cn.briroza.robot.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.edu.dialog.DialogEnterTips;
import cn.briroza.robot.edu.dialog.DialogFirst;
import cn.briroza.robot.edu.ui.ClassHourActivity;
import cn.briroza.robot.edu.ui.EduBillListActivity;
import cn.briroza.robot.edu.ui.EduhomeFragment;
import cn.briroza.robot.edu.ui.MoreMajorActivity;
import cn.briroza.robot.edu.ui.MoreTopicActivity;
import cn.briroza.robot.edu.ui.NewUserActivity;
import cn.briroza.robot.edu.ui.SinglemajorActivity;
import cn.briroza.robot.edu.ui.SinglephotoActivity;
import cn.briroza.robot.edu.ui.SingletopicActivity;
import cn.briroza.robot.edu.ui.TeacherInfoActivity;
import cn.briroza.robot.edu.ui.TeacherListActivity;
import cn.briroza.robot.edu.ui.UserinfoActivity;
import cn.briroza.robot.edu.ui.VideoClassActivity;
import cn.briroza.robot.netty.NettyClient;
import cn.briroza.robot.netty.NettyManager;
import cn.briroza.robot.ui.MainActivity;
import cn.briroza.robot.ui.activity.bannerUrlActivity;
import cn.briroza.robot.utils.Toolutils;
import cn.briroza.xframework.core.weiget.BottomBar;

import com.alibaba.fastjson.JSONObject;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.meiqia.core.MQManager;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.EduState;

/**
 * The classes tab of the main screen, logged in, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class EduHomeTest extends EduTestBase {

    /**
     * Kept so tests can step the activity's lifecycle themselves, such as pausing or destroying
     * it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Root view of the visible EduhomeFragment; every helper looks up views under it.
     */
    private View home;

    @Before
    public void openClassesTab() throws Exception {
        // The link's singletons outlive a test: each test starts with a new manager.
        Field instance = NettyManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // So do the local broadcasts, with the receivers of screens that other tests left open.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The tab is found by its label, not by index; contentEquals compares the string with the
        // CharSequence that getText returns.
        BottomBar tabs = main.findViewById(R.id.bottomBar);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (main.getString(R.string.edu_tab).contentEquals(((android.widget.TextView) tabs.getChildAt(i)).getText())) {
                tabs.getChildAt(i).performClick();
            }
        }
        // Runs the work the click posted, such as the fragment switch, before fragments are
        // inspected.
        ShadowLooper.idleMainLooper();
        // Several fragments may be added; only the EduhomeFragment that isn't hidden is the tab on
        // screen.
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EduhomeFragment && !fragment.isHidden()) {
                home = fragment.getView();
            }
        }
        // Stops here if the classes tab never became visible, since every later lookup uses home.
        assertNotNull(home);
        // Waits for both lists and all three banners, so each test starts with the catalogue fully
        // loaded.
        until(() -> count(R.id.majorlist) > 0 && count(R.id.teacherlist) > 0 && pages(R.id.banner) > 0
                && pages(R.id.banner1) > 0 && pages(R.id.banner2) > 0);
    }

    @After
    public void leave() {
        // Gone with its screen, the tab no longer listens for booking events.
        if (!main.isDestroyed()) {
            controller.destroy();
        }
        NettyClient.getInstance().logoutenetty();
    }

    @Test
    public void firstVisitShowsTheCatalogueAndOffersTheTrial() throws Exception {
        // The home tab shows four majors and two teachers, with three, two and two banner pages.
        assertEquals(4, count(R.id.majorlist));
        assertEquals(2, count(R.id.teacherlist));
        assertEquals(3, pages(R.id.banner));
        assertEquals(2, pages(R.id.banner1));
        assertEquals(2, pages(R.id.banner2));
        // On a first visit the trial dialog appears and the free-trial view is shown.
        until(() -> ShadowDialog.getLatestDialog() instanceof DialogFirst);
        assertEquals(View.VISIBLE, home.findViewById(R.id.freetupianzanshi).getVisibility());

        Dialog first = ShadowDialog.getLatestDialog();
        // The dialog's button starts NewUserActivity and dismisses the dialog.
        first.findViewById(R.id.button).performClick();
        assertEquals(NewUserActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(first.isShowing());

        // With the trial taken, a pull on the tab asks again: no offer, no first-visit dialog.
        home().put("grade", 4);
        ((SmartRefreshLayout) home.findViewById(R.id.swp)).autoRefresh();
        until(() -> home.findViewById(R.id.freetupianzanshi).getVisibility() == View.GONE);
        assertEquals(first, ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannersOpenWhatTheyLinkTo() throws Exception {
        // Banner page 0 opens a topic carrying theme id, title and the picture's url.
        Intent topic = tapPage(R.id.banner, 0);
        assertEquals(SingletopicActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(201, topic.getIntExtra("themeid", 0));
        assertEquals("自然拼读", topic.getStringExtra("title"));
        assertTrue(topic.getStringExtra("url").endsWith("/edu/picture/FFCC80-720x1440.png"));

        // Page 1 opens a photo screen with its link and link name; page 2 opens a web page screen
        // with its url.
        Intent photo = tapPage(R.id.banner, 1);
        assertEquals(SinglephotoActivity.class.getName(), photo.getComponent().getClassName());
        assertTrue(photo.getStringExtra("link").endsWith("/edu/picture/90CAF9-720x1080.png"));
        assertEquals("外教介绍", photo.getStringExtra("linkname"));

        Intent page = tapPage(R.id.banner, 2);
        assertEquals(bannerUrlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("about:blank", page.getStringExtra("url"));

        // A second-banner page also passes a phone extra to the topic screen.
        Intent theme = tapPage(R.id.banner1, 1);
        assertEquals(SingletopicActivity.class.getName(), theme.getComponent().getClassName());
        assertEquals(202, theme.getIntExtra("themeid", 0));
        assertEquals("4000000000", theme.getStringExtra("phone"));

        assertEquals(SinglephotoActivity.class.getName(), tapPage(R.id.banner2, 0).getComponent().getClassName());
    }

    @Test
    public void rowsAndLinksOpenTheCatalogue() throws Exception {
        // The "more" links and the booking button each open their list screen.
        assertEquals(MoreMajorActivity.class.getName(), click(R.id.moremajor).getComponent().getClassName());
        assertEquals(MoreTopicActivity.class.getName(), click(R.id.moretopic).getComponent().getClassName());
        assertEquals(TeacherListActivity.class.getName(), click(R.id.buttonyueke).getComponent().getClassName());

        // Row 1 of the tab's major list opens theme 302.
        Intent major = clickRow(R.id.majorlist, 1);
        assertEquals(SinglemajorActivity.class.getName(), major.getComponent().getClassName());
        assertEquals(302, major.getIntExtra("themeid", 0));
        Intent teacher = clickRow(R.id.teacherlist, 0);
        assertEquals(TeacherInfoActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals(1, teacher.getIntExtra("teacherid", 0));
    }

    @Test
    public void personalMenuOpensProfileClassHoursAndOrders() throws Exception {
        // Parallel arrays: the menu row at index i must open the screen at index i.
        int[] rows = {R.id.userinfo, R.id.classhour, R.id.listnum};
        Class<?>[] screens = {UserinfoActivity.class, ClassHourActivity.class, EduBillListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // The menu is opened anew on each pass because clicking a row dismisses it.
            home.findViewById(R.id.personelIV).performClick();
            // The application's shadow keeps the last shown popup window.
            PopupWindow menu = shadowOf(main.getApplication()).getLatestPopupWindow();
            assertTrue(menu.isShowing());
            menu.getContentView().findViewById(rows[i]).performClick();
            assertFalse(menu.isShowing());
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void customerServiceOpensFromTheFloatingIconWhichTurnsRedOnAMessage() throws Exception {
        until(() -> icon() != null);
        // Before any message the floating icon shows the kefu drawable.
        assertEquals(R.drawable.kefu, shadowOf(icon().getDrawable()).getCreatedFromResId());
        ((View) icon().getParent()).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(MQConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the user's uid as custom id and the mobile number under "tel" in
        // the client info map.
        assertEquals(user.uid, chat.getStringExtra(MQConversationActivity.CUSTOMIZED_ID));
        assertEquals(user.mobile, ((Map<?, ?>) chat.getSerializableExtra(MQConversationActivity.CLIENT_INFO)).get("tel"));

        // A message from service, run for 200 ms of looper time, turns the icon to kefu1.
        MQManager.getInstance(main).onMessageFromService("你好，有什么可以帮你？");
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(R.drawable.kefu1, shadowOf(icon().getDrawable()).getCreatedFromResId());

        // Gone with its screen, the tab no longer answers a message.
        controller.pause().stop().destroy();
        // Removing the floating view too means a non-null icon after the next message could only
        // come from a listener that outlived the screen.
        FloatingView.get().remove();
        MQManager.getInstance(main).onMessageFromService("还在吗？");
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(icon());
    }

    @Test
    public void aClassAboutToStartIsOfferedOnceAndEntered() throws Exception {
        // A subscription starting two minutes from now is added to this student's data on the
        // server; the refresh then shows the enter dialog and a one-row plan.
        EduState.Subscription coming = new EduState.Subscription();
        coming.subscribeId = 7;
        coming.scheduleId = 70;
        coming.courseName = "外教一对一";
        coming.teacherName = "Anna";
        coming.startTime = System.currentTimeMillis() + 2 * 60000;
        server.state.edu.student(user.uid).subscriptions.add(coming);
        ((SmartRefreshLayout) home.findViewById(R.id.swp)).autoRefresh();
        until(() -> ShadowDialog.getLatestDialog() instanceof DialogEnterTips);
        assertEquals(View.VISIBLE, home.findViewById(R.id.learnlayout).getVisibility());
        assertEquals(1, count(R.id.learnrv));

        // Camera and microphone permissions are granted before yes is pressed, so no permission
        // request stands between the press and the started screen.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoClassActivity.class.getName(), live.getComponent().getClassName());
        // The address passed to the class screen is the one the server holds for schedule 70.
        assertEquals(server.state.classRooms.get(70).getString("address"), live.getStringExtra("address"));
        assertEquals("外教一对一", live.getStringExtra("classname"));

        // Offered once for that class: the next refresh shows the plan but asks no more.
        Dialog offered = ShadowDialog.getLatestDialog();
        // A new adapter instance marks the refresh as done; the latest dialog still being the
        // earlier one shows the class isn't offered twice.
        RecyclerView.Adapter<?> plan = ((RecyclerView) home.findViewById(R.id.learnrv)).getAdapter();
        ((SmartRefreshLayout) home.findViewById(R.id.swp)).autoRefresh();
        until(() -> ((RecyclerView) home.findViewById(R.id.learnrv)).getAdapter() != plan);
        assertEquals(offered, ShadowDialog.getLatestDialog());
    }

    @Test
    public void leavingTheTabReportsTheTimeSpentOnIt() throws Exception {
        // Pausing and stopping the activity counts as leaving the tab; the report's path must
        // match Const.COLLECTDATA's path, with action 1 and a start time no later than the end
        // time.
        controller.pause().stop();
        until(() -> !server.state.reports.isEmpty());
        JSONObject report = server.state.reports.get(0);
        assertEquals(java.net.URI.create(Const.COLLECTDATA).getPath(), report.getString("path"));
        assertEquals(user.uid, report.getString("uid"));
        assertEquals(1, report.getIntValue("action"));
        assertTrue(report.getLongValue("startTime") <= report.getLongValue("endTime"));
    }

    /**
     * The server's home data for this user, keyed by uid; tests edit it before a refresh.
     */
    private JSONObject home() {
        return server.state.eduHome.get(user.uid);
    }

    private int count(int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) home.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * XBanner's first child is taken as its ViewPager.
     */
    private ViewPager pager(int id) {
        return (ViewPager) ((XBanner) home.findViewById(id)).getChildAt(0);
    }

    /**
     * An unset pager adapter counts as zero pages, so the setup wait can poll early.
     */
    private int pages(int id) {
        return pager(id).getAdapter() == null ? 0 : pager(id).getAdapter().getCount();
    }

    /** Shows page of the banner and taps it; the screen it started. */
    private Intent tapPage(int id, int page) {
        // Jumps without smooth scrolling, idles so the pager lays out, then clicks only the child
        // whose left edge equals the scroll offset, the page on screen; neighbouring pages are
        // laid out beside it.
        ViewPager pager = pager(id);
        pager.setCurrentItem(page, false);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        return shadowOf(main).getNextStartedActivity();
    }

    private Intent click(int id) {
        // Clicks a view and returns the Intent it started, or null if none.
        home.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private Intent clickRow(int id, int position) {
        RecyclerView list = home.findViewById(id);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The floating customer-service icon over the main screen, or null. */
    private ImageView icon() {
        // The floating view is added to the activity's content frame; its first child is the icon,
        // and null means no floating view is attached.
        FrameLayout content = main.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof FloatingMagnetView) {
                return (ImageView) ((ViewGroup) content.getChildAt(i)).getChildAt(0);
            }
        }
        return null;
    }
}
