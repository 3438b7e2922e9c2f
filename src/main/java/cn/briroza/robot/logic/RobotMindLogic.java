/*
 * initData registers on EventBus, asks NettyManager for the device status and, when
 * App.sConnectList holds a device, connects to the first one's UID. It shows that stream in both
 * previews: decodePreview in the page and decodePreview2 in robotmonitor, which is the one
 * snapshot and recording read. mIsRecord, mRecordStart and mHandler tie startRecord, the running
 * clock and stopRecord together. unbind undoes the registration and previews, and callOff drops
 * the connection and any call.
 */
package cn.briroza.robot.logic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.R;
import cn.briroza.robot.common.App;
import cn.briroza.robot.databinding.ActivityRobotMindBinding;
import cn.briroza.robot.logic.bean.DeviceBean;
import cn.briroza.robot.logic.bean.onlineEvent;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.CallbackListener;
import cn.briroza.robot.netty.NettyManager;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.xframework.core.common.utils.DateUtil;

import com.tutk.p2p.TUTKP2P;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The baby-mind screen's robot side: the chat input follows the robot's online state, and the
 * monitor shows the video of the robot in App.sConnectList (small in the page, big over it), takes
 * pictures and records it.
 */
public class RobotMindLogic extends BasicLogic<ActivityRobotMindBinding> {

    /** A recording is running. */
    public boolean mIsRecord;

    /**
     * UID of the shown device. It is null before initData finds one and after callOff, so callOff
     * disconnects only once.
     */
    private String mVideoUid;
    private long mRecordStart;
    private final Handler mHandler = new Handler();

    private final Runnable mRecordClock = new Runnable() {
        @Override
        public void run() {
            // Shows the millis elapsed since mRecordStart through DateUtil.millisToMMss. It then
            // reposts itself every second until stopRecord or onDestory removes it.
            mDataBinding.recordTimeTx.setText(DateUtil.millisToMMss((int) (System.currentTimeMillis() - mRecordStart)));
            mHandler.postDelayed(this, 1000);
        }
    };

    public RobotMindLogic(Activity activity, ActivityRobotMindBinding dataBinding) {
        super(activity, dataBinding);
    }

    public void initData() {
        DeviceBean device = APPDataPersistent.getInstance().getLoginInfoBean().getDevice();
        if (device != null) {
            mDataBinding.titleBar.setTitle(device.getMidName());
        }
        // The reminder stays hidden once remindclose has been stored as true. By default it shows.
        if (!(Boolean) SharedPreferencesUtils.getParam(mActivity, "remindclose", false)) {
            mDataBinding.remindlayout.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().register(this);
        NettyManager.getmInstance().getDeviceStatus();
        // Only the first connected device is shown. With none connected, mVideoUid stays null and
        // both previews stay blank.
        if (!App.sConnectList.isEmpty()) {
            mVideoUid = App.sConnectList.get(0).getmDeviceUID();
            TUTKP2P.TK_getInstance().TK_client_connect(mVideoUid);
            // The same stream feeds both previews, so sizeup and sizedown only swap visibility and
            // never reconnect.
            TUTKP2P.TK_getInstance().TK_client_startShow(mVideoUid, mDataBinding.decodePreview);
            TUTKP2P.TK_getInstance().TK_client_startShow(mVideoUid, mDataBinding.decodePreview2);
        }
    }

    /** The robot's online state came: the chat input is open while it is online. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(onlineEvent event) {
        // The state comes from the stored IsOnline value, not from the event. A missing value
        // defaults to OLE_OFFLINE, which holds no "ON", so the input is disabled.
        String online = (String) SharedPreferencesUtils.getParam(PluginAPP.getInstance(), "IsOnline", "OLE_OFFLINE");
        mDataBinding.inputText.setEnabled(online.contains("ON"));
    }

    public void startRecord() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                "Robot/" + System.currentTimeMillis() + ".mp4");
        // If the big preview refuses to start, nothing else changes: mIsRecord stays false and no
        // clock runs.
        if (!mDataBinding.decodePreview2.startRecord(file)) {
            Toast.makeText(mActivity, R.string.recordfailed, Toast.LENGTH_SHORT).show();
            return;
        }
        mIsRecord = true;
        mRecordStart = System.currentTimeMillis();
        mDataBinding.recordTimeLayout.setVisibility(View.VISIBLE);
        mHandler.post(mRecordClock);
    }

    /** Stops the recording; the file is kept when save, else deleted. */
    public void stopRecord(boolean save) {
        // State and clock are reset before the file is fetched, so the screen leaves recording
        // mode even when no file comes back.
        mIsRecord = false;
        mHandler.removeCallbacks(mRecordClock);
        mDataBinding.recordTimeLayout.setVisibility(View.GONE);
        File file = mDataBinding.decodePreview2.stopRecord();
        if (file == null) {
            return;
        }
        if (save) {
            Toast.makeText(mActivity, mActivity.getString(R.string.filesaved, file.getPath()), Toast.LENGTH_SHORT).show();
        } else {
            file.delete();
        }
    }

    /** Ends the video of this screen, and the call it belongs to. */
    public void callOff() {
        if (mVideoUid != null) {
            mDataBinding.decodePreview.detach();
            mDataBinding.decodePreview2.detach();
            TUTKP2P.TK_getInstance().TK_client_disConnect(mVideoUid);
            mVideoUid = null;
        }
        // The hangup is sent only while NettyManager marks a call as running, and its result is
        // ignored.
        if (NettyManager.getmInstance().isInCall) {
            NettyManager.getmInstance().calloff(new CallbackListener() {
                @Override
                public void success() {
                }

                @Override
                public void failed() {
                }
            });
        }
    }

    /** The big video over the page. */
    public void sizeup() {
        mDataBinding.robotmind.setVisibility(View.GONE);
        mDataBinding.robotmonitor.setVisibility(View.VISIBLE);
    }

    public void sizedown() {
        mDataBinding.robotmonitor.setVisibility(View.GONE);
        mDataBinding.robotmind.setVisibility(View.VISIBLE);
    }

    public void showbigview() {
        sizeup();
    }

    public void showsmallview() {
        sizedown();
    }

    /** Saves the picture of the big video as a PNG in the pictures folder. */
    public void snapshot() {
        View preview = mDataBinding.decodePreview2;
        // A preview not yet laid out reports a width or height of 0, which Bitmap.createBitmap
        // rejects. Math.max turns that into 1, so a 1-pixel image is saved instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, preview.getWidth()), Math.max(1, preview.getHeight()), Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(bitmap));
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Robot/" + System.currentTimeMillis() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(mActivity, mActivity.getString(R.string.filesaved, file.getPath()), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(mActivity, R.string.recordfailed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Detaches the previews but leaves the connection and any call open; callOff closes those.
     */
    public void unbind() {
        EventBus.getDefault().unregister(this);
        mDataBinding.decodePreview.detach();
        mDataBinding.decodePreview2.detach();
    }

    public void onDestory() {
        // A recording still running when the screen goes away is saved, not lost.
        if (mIsRecord) {
            stopRecord(true);
        }
        // A null token removes every pending callback, mRecordClock included.
        mHandler.removeCallbacksAndMessages(null);
    }
}
