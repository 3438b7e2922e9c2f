/*
 * Robolectric tests of the device screens running their own code against a StandInServer, without
 * LinkedAppTest. Each test starts a server and creates a user, logs it in by storing a
 * LoginInfoBean with its token, and stops the server afterwards. waitFor polls a condition while
 * advancing the main looper, and listOf waits for a RecyclerView's item count and lays the list
 * out so its rows exist. MID1 and MID2 are package-visible, so DeviceLinkTest uses the same device
 * ids that the server state holds.
 */
package cn.briroza.robot.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.BbRZBean;
import cn.briroza.robot.logic.bean.DeviceBean;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.utils.StatusUtil;

import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import server.State;

/**
 * The device screens through their own code against the stand-in server: the device list, adding
 * a device by its QR code, the Wi-Fi set-up and network pairing.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    /**
     * Devices present in the server's state from the start; a test binds one by adding the user's
     * uid to its users.
     */
    static final String MID1 = "czbb-1001-0001";
    static final String MID2 = "czbb-1001-0002";

    private StandInServer server;
    private State.User user;

    @Before
    public void login() throws Exception {
        server = StandInServer.start();
        Const.setServer(server.setting());
        user = server.state.newUser("13800000009");
        LoginInfoBean login = new LoginInfoBean();
        login.setUid(user.uid);
        login.setMobile(user.mobile);
        login.setToken(server.state.login(user));
        APPDataPersistent.getInstance().setLoginInfoBean(login);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Up to 100 rounds; each advances the looper clock 50 ms and sleeps 20 ms of real time for
     * server threads. A condition that never holds thus fails after about 2 s of sleep and 5 s of
     * looper time.
     */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Turns the interruption into an unchecked exception, so the tests need not
                // declare InterruptedException.
                throw new IllegalStateException(e);
            }
        }
        // The condition is checked once more after the loop, so a timeout ends in a failed
        // assertion.
        assertTrue(condition.getAsBoolean());
    }

    private RecyclerView listOf(MyDeviceActivity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        // Laying the list out gives it child views, which getChildAt needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1000);
        return list;
    }

    @Test
    public void deviceListSelectsAndUnbindsDevices() {
        server.state.devices.get(MID1).users.add(user.uid);
        server.state.devices.get(MID2).users.add(user.uid);
        MyDeviceActivity activity = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
        RecyclerView list = listOf(activity, 2);
        assertEquals("小灵", ((TextView) list.getChildAt(1).findViewById(R.id.mid_name)).getText().toString());

        // Picking a row selects that device and finishes; the overlay tip opens because the
        // "suoping" preference is not yet set in this test.
        list.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MID2, APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getMid());
        assertEquals(SmallSuoPingTipsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        MyDeviceActivity again = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
        RecyclerView rows = listOf(again, 2);
        // A long click asks to unbind, and the positive button confirms it.
        rows.getChildAt(1).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !server.state.devices.get(MID2).users.contains(user.uid));
        // Unbinding the selected device also clears the app's current device.
        waitFor(() -> APPDataPersistent.getInstance().getLoginInfoBean().getDevice() == null);
        // The adapter has dropped the unbound row.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void overlayPromptDeclinedIsNotShownAgain() {
        server.state.devices.get(MID1).users.add(user.uid);
        Application app = RuntimeEnvironment.getApplication();
        SmallSuoPingTipsActivity tip = Robolectric.buildActivity(SmallSuoPingTipsActivity.class).setup().get();
        // tvok opens the system overlay permission settings.
        tip.findViewById(R.id.tvok).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(tip).getNextStartedActivity().getAction());
        tip = Robolectric.buildActivity(SmallSuoPingTipsActivity.class).setup().get();
        // Cancel finishes the tip and stores "suoping" as true.
        tip.findViewById(R.id.tvcancel).performClick();
        assertTrue(tip.isFinishing());
        assertTrue((Boolean) SharedPreferencesUtils.getParam(app, "suoping", false));

        MyDeviceActivity activity = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
        // With "suoping" stored, picking the only device finishes without starting the tip.
        listOf(activity, 1).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deviceAddedByItsQrCodeIsBoundUnderItsName() {
        // The camera permission is granted up front, so the bind button starts the scanner for a
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MyDeviceActivity activity = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
        activity.findViewById(R.id.bind).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // The scanner decodes a QR image made from "czbb:" plus MID1; the device screen then
        // passes the id on as EXTRA_MID.
        capture.decode(CodeUtils.createImage("czbb:" + MID1, 300, 300, null));
        // Returns the scanner's result code and intent to the device screen, as the system does
        // when an activity finishes.
        shadowOf(activity).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        Intent add = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MID1, add.getStringExtra(Const.EXTRA_MID));

        AddDeviceActivity addDevice = Robolectric.buildActivity(AddDeviceActivity.class, add).setup().get();
        TextView name = addDevice.findViewById(R.id.mid_name);
        addDevice.findViewById(R.id.add_device).performClick();
        // An empty device name is refused with a toast and nothing is bound.
        assertEquals(addDevice.getString(R.string.devicenameisnull), ShadowToast.getTextOfLatestToast());
        name.setText("客厅的小布");
        addDevice.findViewById(R.id.add_device).performClick();
        // Binding goes through the server, so the test waits until the screen finishes with
        // RESULT_OK.
        waitFor(addDevice::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(addDevice).getResultCode());
        assertTrue(server.state.devices.get(MID1).users.contains(user.uid));
        assertEquals("客厅的小布", APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getMidName());
        // Binding also brings a robot for MID1 onto the relay.
        assertNotNull(server.relay.robot(MID1));
        // The user's headPicUrl is set only later, so it needs its own wait.
        waitFor(() -> user.headPicUrl != null);
    }

    @Test
    public void unknownQrCodeIsRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MyDeviceActivity activity = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
        activity.findViewById(R.id.bind).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        capture.decode(CodeUtils.createImage("http://example.com/other", 300, 300, null));
        shadowOf(activity).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // A code without the expected form starts no add screen and shows the failure toast.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(activity.getString(R.string.failedtoqrcode), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The current device becomes a DeviceBean carrying only the mid, and RzhiActivity is built for
     * it.
     */
    private RzhiActivity usageLogOf(String mid) {
        DeviceBean device = new DeviceBean();
        device.setMid(mid);
        APPDataPersistent.getInstance().getLoginInfoBean().setDevice(device);
        return Robolectric.buildActivity(RzhiActivity.class).setup().get();
    }

    @Test
    public void usageLogListsTheRobotsAppsByTimeForDayAndMonth() {
        // The static flag is turned on only for this test and reset to false in finally, so other
        // tests never see it on.
        StatusUtil.appLearnRecordEnable = true;
        try {
            RzhiActivity activity = usageLogOf(MID1);
            ListView list = activity.findViewById(R.id.recyclerView);
            // The day view lists two apps first.
            waitFor(() -> list.getAdapter().getCount() == 2);
            assertEquals("绘本阅读", ((BbRZBean) list.getAdapter().getItem(0)).getAppname());

            // onmouth switches to the month, which lists three apps, the first with a duration of
            // 120.
            activity.findViewById(R.id.onmouth).performClick();
            waitFor(() -> list.getAdapter().getCount() == 3);
            BbRZBean first = (BbRZBean) list.getAdapter().getItem(0);
            assertEquals("动画乐园", first.getAppname());
            assertEquals(120, first.getDuration());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.mounth_iv).getVisibility());
            assertTrue(((RadioButton) activity.findViewById(R.id.onmouth)).isChecked());

            // The log follows the current device: MID2 has one app lasting 50.
            ListView other = usageLogOf(MID2).findViewById(R.id.recyclerView);
            waitFor(() -> other.getAdapter().getCount() == 1);
            assertEquals(50, ((BbRZBean) other.getAdapter().getItem(0)).getDuration());
        } finally {
            StatusUtil.appLearnRecordEnable = false;
        }
    }

    @Test
    public void wifiQrCodeCarriesNetworkPasswordAndUser() {
        // Empty scan results give the Wi-Fi screens no networks to list.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setScanResults(new ArrayList<>());
        PeiwangActivity peiwang = Robolectric.buildActivity(PeiwangActivity.class).setup().get();
        peiwang.findViewById(R.id.wifi).performClick();
        Intent next = shadowOf(peiwang).getNextStartedActivity();
        WifiActivity wifi = Robolectric.buildActivity(WifiActivity.class, next).setup().get();
        ((TextView) wifi.findViewById(R.id.name)).setText("HomeWifi");
        ((TextView) wifi.findViewById(R.id.password)).setText("1234");
        // A 4-character password is refused with the password8 toast and the QR layout stays
        // hidden; 8 characters are accepted.
        wifi.findViewById(R.id.button).performClick();
        assertEquals(wifi.getString(R.string.password8), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, wifi.findViewById(R.id.erweimalayout).getVisibility());

        ((TextView) wifi.findViewById(R.id.password)).setText("12345678");
        wifi.findViewById(R.id.button).performClick();
        // The QR code is read back from the ImageView's bitmap and decoded by the scanner.
        Bitmap qr = ((BitmapDrawable) ((ImageView) wifi.findViewById(R.id.erweima)).getDrawable()).getBitmap();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        capture.decode(qr);
        // The QR content is network, password and uid joined by semicolons.
        assertEquals("HomeWifi;12345678;" + user.uid, shadowOf(capture).getResultIntent().getStringExtra("result_string"));
        assertFalse(wifi.isFinishing());
    }
}
