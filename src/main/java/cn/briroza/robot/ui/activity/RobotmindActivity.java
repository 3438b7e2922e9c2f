/*
 * Runs a screen that sends head and feet motion codes, chat text, recording, snapshot and hang-up
 * commands through the NettyManager singleton, and shows a chat list filled from pulled message
 * pages. RobotMindLogic is built in onCreate and handles video state, recording and view sizing.
 * EventBus is registered in onCreate and unregistered in onDestroy, and it delivers hang-up
 * commands and message pages back to this class. Feet buttons repeat their command through
 * mhHandler while held, and releasing them cancels the repeat. A wake lock is acquired on each
 * resume and released on pause.
 */
package cn.briroza.robot.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.R;
import cn.briroza.robot.common.App;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.common.tutk.ConnectInfo;
import cn.briroza.robot.databinding.ActivityRobotMindBinding;
import cn.briroza.robot.logic.RobotMindLogic;
import cn.briroza.robot.logic.bean.DeviceBean;
import cn.briroza.robot.logic.bean.VideoCMDEvent;
import cn.briroza.robot.logic.bean.babymindEvent;
import cn.briroza.robot.logic.bean.chatmsg;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.NettyManager;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.xframework.core.common.utils.SdCardUtil;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RobotmindActivity extends BasicActivity<ActivityRobotMindBinding> implements OnRefreshListener {

    /**
     * Created in onCreate before any click can reach it; its mIsRecord flag decides whether the
     * record button starts or stops recording.
     */
    private RobotMindLogic sLogic;
    private boolean mJoined = false;
    private AlertDialog dialog;
    /**
     * currTime is the time of the last accepted record or photo tap, and both buttons share it for
     * a 2000 ms debounce; RecordTime marks when recording started, for a 5000 ms minimum length.
     */
    private long currTime, RecordTime;
    private MsgAdapter adapter;
    /**
     * Backing list shared with the adapter by reference; every change is followed by a notify call
     * so the RecyclerView stays in step.
     */
    private List<chatmsg> msgList = new ArrayList<>();
    MediaPlayer player;
    private String mRecordViewPath;
    private int mRecordTime;
    private Timer mTimer;
    private boolean mIsRecording;
    /**
     * Holds the creation timestamp until onDestroy, which overwrites it with the elapsed duration
     * in milliseconds.
     */
    private long MonitorRecordTime;
    /**
     * Set in onCreate and cleared in onDestroy, so getinstance returns null before creation or
     * after destruction.
     */
    private static Activity activity;
    /**
     * Replaced by a fresh lock on every onResume and released in onPause.
     */
    private PowerManager.WakeLock wakeLock;

    public static Activity getinstance() {
        return activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_robot_mind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features can only be requested before a content view is set, so this comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        activity = this;
        //统计监控点
        MonitorRecordTime = System.currentTimeMillis();
        // The logic object gets the binding, so it can only be built after super.onCreate has
        // prepared mViewDataBinding.
        sLogic = new RobotMindLogic(this, mViewDataBinding);
        sLogic.initData();
        mViewDataBinding.inputText.setEnabled(false);
        mViewDataBinding.setClickListener(this);

        mViewDataBinding.refreshLayout.setEnableRefresh(true);
        mViewDataBinding.refreshLayout.setEnableLoadmore(false);
        mViewDataBinding.refreshLayout.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(RobotmindActivity.this);
        mViewDataBinding.msgRecycleView.setLayoutManager(layoutManager);
        adapter = new MsgAdapter(msgList);
        mViewDataBinding.msgRecycleView.setAdapter(adapter);

        mViewDataBinding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is ignored. Otherwise the message is shown locally at once and is
                // pushed only when the stored IsOnline string contains "ON"; the default
                // "OLE_OFFLINE" does not, so nothing is sent then.
                String content = mViewDataBinding.inputText.getText().toString();
                if (!"".equals(content)) {
                    chatmsg msg = new chatmsg("mobile", content, 2, System.currentTimeMillis(), false);
                    msgList.add(msg);
                    adapter.notifyItemInserted(msgList.size() - 1);
                    mViewDataBinding.msgRecycleView.scrollToPosition(msgList.size() - 1);
                    mViewDataBinding.inputText.setText("");
                    String ACTION_STATE = (String) SharedPreferencesUtils.getParam(PluginAPP.getInstance(), "IsOnline", "OLE_OFFLINE");
                    if (ACTION_STATE.contains("ON"))
                        NettyManager.getmInstance().pushchat("dad", content);
                }
            }
        });

        // Asks for the first page with pullmessage(0, 0, 24); the reply comes back as a
        // babymindEvent handled below.
        initMsgs();
        mViewDataBinding.bbText.setSelected(true);
        mViewDataBinding.bbLine.setVisibility(View.VISIBLE);
        // When the stored isqiemode flag is true, the status view stays hidden for this session.
        if ((Boolean) SharedPreferencesUtils.getParam(activity, "isqiemode", false)) {
            mViewDataBinding.status.setVisibility(View.GONE);
        }
        // Each toggle sends command 140002 with the state as the string "true" or "false";
        // onDestroy sends "true" again on exit.
        mViewDataBinding.switchV.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    LogUtil.debug("开关 开");
                    NettyManager.getmInstance().demandCMD(140002, "true");
                } else {
                    LogUtil.debug("开关 关");
                    NettyManager.getmInstance().demandCMD(140002, "false");
                }
            }
        });
    }

    private void initMsgs() {
        NettyManager.getmInstance().pullmessage(0, 0, 24);
    }

    @Override
    @NonNull
    protected void createViewBinding() {
        // All sixteen direction buttons, in both the plain and the "1" layouts, share one touch
        // listener. The centre buttons get no touch listener here; the head centres are handled in
        // onClick instead.
        mViewDataBinding.headControllDown.setOnTouchListener(onTouchListener);
        mViewDataBinding.headControllUp.setOnTouchListener(onTouchListener);
        mViewDataBinding.headControllLeft.setOnTouchListener(onTouchListener);
        mViewDataBinding.headControllRight.setOnTouchListener(onTouchListener);

        mViewDataBinding.feetControllDown.setOnTouchListener(onTouchListener);
        mViewDataBinding.feetControllUp.setOnTouchListener(onTouchListener);
        mViewDataBinding.feetControllLeft.setOnTouchListener(onTouchListener);
        mViewDataBinding.feetControllRight.setOnTouchListener(onTouchListener);

        mViewDataBinding.headControllDown1.setOnTouchListener(onTouchListener);
        mViewDataBinding.headControllUp1.setOnTouchListener(onTouchListener);
        mViewDataBinding.headControllLeft1.setOnTouchListener(onTouchListener);
        mViewDataBinding.headControllRight1.setOnTouchListener(onTouchListener);

        mViewDataBinding.feetControllDown1.setOnTouchListener(onTouchListener);
        mViewDataBinding.feetControllUp1.setOnTouchListener(onTouchListener);
        mViewDataBinding.feetControllLeft1.setOnTouchListener(onTouchListener);
        mViewDataBinding.feetControllRight1.setOnTouchListener(onTouchListener);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.record_video_iv:
                // Example of the two limits: recording starts at t=0. A tap at t=3000 passes the
                // 2000 ms debounce but fails the 5000 ms minimum and sets currTime=3000. A tap at
                // t=4500 is then debounced. A tap at t=5200 finally stops the recording.
                if (!requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    return;
                if (System.currentTimeMillis() - currTime < 2000L)
                    return;
                currTime = System.currentTimeMillis();
                if (sLogic.mIsRecord) {

                    if (System.currentTimeMillis() - RecordTime < 5000L) {
                        return;
                    }

                    sLogic.stopRecord(true);
                } else {
                    RecordTime = System.currentTimeMillis();
                    sLogic.startRecord();
                }
                break;
            case R.id.audio_call: //双向拨打
                // Requires App.sConnectList to hold at least one entry, since get(0) throws on an
                // empty list; the call is ended before the two-way call screen opens.
                final ConnectInfo accountInfo = App.sConnectList.get(0);
                sLogic.callOff();
                final QMUITipDialog tipDialog = new QMUITipDialog.Builder(this)
                        .setIconType(4)
                        .setTipWord("正在为您接通，请稍后..")
                        .create();
                Handler handler = new Handler();
                // After 1500 ms it opens WaitCallActivity with the device UID, the call flags and
                // a DeviceBean built from the account id and nickname, then finishes this screen.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent(RobotmindActivity.this, WaitCallActivity.class);
                        bundle.putString("call_uid", accountInfo.getmDeviceUID());
                        bundle.putBoolean("is_call_to", true);
                        bundle.putBoolean("is_double_call", true);
                        DeviceBean deviceBean = new DeviceBean();
                        deviceBean.setMid(accountInfo.getmAccountId());
                        deviceBean.setMidName(accountInfo.getmNickName());
                        intent.putExtra(Const.EXTRA_DEVICE, deviceBean);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 100);
                        finish();
                        if (tipDialog != null) {
                            tipDialog.dismiss();
                        }
                    }
                }, 1500);
                break;

            case R.id.closeremind:
                mViewDataBinding.remindlayout.setVisibility(View.GONE);
                break;
            case R.id.size_up:
                sLogic.sizeup();
                break;
            case R.id.take_photo:
                if (!requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    return;
                if (System.currentTimeMillis() - currTime < 2000L)
                    return;
                currTime = System.currentTimeMillis();
                // The snapshot is taken only when SD card info reports a card; otherwise the tap
                // still uses up the debounce window and does nothing.
                if (SdCardUtil.getSDCardInfo().isExist) {//SD is exist
                    sLogic.snapshot();
                }
                break;
            case R.id.iv_back:
                // The hang-up sequence is end the call, send 120008, then finish; the back key and
                // one iv_back1 branch repeat it.
                sLogic.callOff();
                NettyManager.getmInstance().sendVideoCMD(120008);
                RobotmindActivity.this.finish();
                break;
            case R.id.iv_back1:
                // Compares the stored device model name with one fixed value: for that model this
                // button exits like iv_back, and for every other model it shrinks the video view.
                if (APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getModeName().equals("酷乐檬-H9P教学台灯")) {
                    sLogic.callOff();
                    NettyManager.getmInstance().sendVideoCMD(120008);
                    RobotmindActivity.this.finish();
                } else {
                    sLogic.sizedown();
                }
                break;
            case R.id.bb_layout:
                // Switches to the chat tab by showing the list and its bottom bar and hiding the
                // monitor panel; monitor_layout below does the exact inverse, and both swap the
                // tab indicators.
                mViewDataBinding.refreshLayout.setVisibility(View.VISIBLE);
                mViewDataBinding.bbBottom.setVisibility(View.VISIBLE);
                mViewDataBinding.monitor.setVisibility(View.GONE);
                mViewDataBinding.monText.setSelected(false);
                mViewDataBinding.bbText.setSelected(true);
                mViewDataBinding.bbLine.setVisibility(View.VISIBLE);
                mViewDataBinding.monitorLine.setVisibility(View.INVISIBLE);
                break;

            case R.id.monitor_layout:
                mViewDataBinding.refreshLayout.setVisibility(View.GONE);
                mViewDataBinding.bbBottom.setVisibility(View.GONE);
                mViewDataBinding.monitor.setVisibility(View.VISIBLE);
                mViewDataBinding.monText.setSelected(true);
                mViewDataBinding.bbText.setSelected(false);
                mViewDataBinding.bbLine.setVisibility(View.INVISIBLE);
                mViewDataBinding.monitorLine.setVisibility(View.VISIBLE);
                break;
            case R.id.notremind:
                // Unlike closeremind, which only hides the banner, this also stores
                // remindclose=true.
                SharedPreferencesUtils.setParam(this, "remindclose", true);
                mViewDataBinding.remindlayout.setVisibility(View.GONE);
                break;
            case R.id.head_controll_center:
                // Both head centre buttons send 2327 once per click instead of going through the
                // press-and-release touch path.
                NettyManager.getmInstance().sendHeadCtrl(2327);
                break;
            case R.id.head_controll_center1:
                NettyManager.getmInstance().sendHeadCtrl(2327);
                break;
            default:
                break;
        }
    }

    /**
     * Returns false, so the touch is never consumed and the views can still run their own click
     * handling.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_DOWN, ACTION_UP and ACTION_CANCEL are acted on. ACTION_CANCEL is
            // handled like ACTION_UP and sends the stop code.
            int action = event.getAction();
            // On press, a feet button sends its direction code and schedules the repeat, while a
            // head button sends its code once with no repeat. The plain and "1" variants send
            // identical codes.
            if (action == MotionEvent.ACTION_DOWN) {
                switch (v.getId()) {
                    case R.id.feet_controll_up:
                        NettyManager.getmInstance().sendFeetCtrl(2312);
                        // The first repeat fires 1000 ms after the press. From then on mhHandler
                        // reschedules itself every 2000 ms until ACTION_UP or ACTION_CANCEL removes
                        // the pending message.
                        mhHandler.sendEmptyMessageDelayed(4096, 1000);
                        Log.e("--", "SendUserMessage MOTOR_FORWARD");
                        break;
                    case R.id.feet_controll_down:
                        NettyManager.getmInstance().sendFeetCtrl(2313);
                        mhHandler.sendEmptyMessageDelayed(4096, 1000);
                        Log.e("--", "SendUserMessage MOTOR_STOP");
                        break;
                    case R.id.feet_controll_left:
                        NettyManager.getmInstance().sendFeetCtrl(2310);
                        mhHandler.sendEmptyMessageDelayed(4096, 1000);
                        break;
                    case R.id.feet_controll_right:
                        NettyManager.getmInstance().sendFeetCtrl(2311);
                        mhHandler.sendEmptyMessageDelayed(4096, 1000);
                        break;
                    case R.id.feet_controll_up1:
                        NettyManager.getmInstance().sendFeetCtrl(2312);
                        mhHandler.sendEmptyMessageDelayed(4096, 1000);
                        Log.e("--", "SendUserMessage MOTOR_FORWARD");
                        break;
                    case R.id.feet_controll_down1:
                        NettyManager.getmInstance().sendFeetCtrl(2313);
                        mhHandler.sendEmptyMessageDelayed(4096, 1000);
                        Log.e("--", "SendUserMessage MOTOR_STOP");
                        break;
                    case R.id.feet_controll_left1:
                        NettyManager.getmInstance().sendFeetCtrl(2310);
                        mhHandler.sendEmptyMessageDelayed(4096, 1000);
                        break;
                    case R.id.feet_controll_right1:
                        NettyManager.getmInstance().sendFeetCtrl(2311);
                        mhHandler.sendEmptyMessageDelayed(4096, 1000);
                        break;
                    // Centre ids are listed but do nothing on press.
                    case R.id.feet_controll_center:
                    case R.id.feet_controll_center1:
                        break;
                    case R.id.head_controll_up:
                        NettyManager.getmInstance().sendHeadCtrl(2323);
                        break;
                    case R.id.head_controll_down:
                        NettyManager.getmInstance().sendHeadCtrl(2324);
                        break;
                    case R.id.head_controll_left:
                        NettyManager.getmInstance().sendHeadCtrl(2321);
                        break;
                    case R.id.head_controll_right:
                        NettyManager.getmInstance().sendHeadCtrl(2322);
                        break;
                    case R.id.head_controll_up1:
                        NettyManager.getmInstance().sendHeadCtrl(2323);
                        break;
                    case R.id.head_controll_down1:
                        NettyManager.getmInstance().sendHeadCtrl(2324);
                        break;
                    case R.id.head_controll_left1:
                        NettyManager.getmInstance().sendHeadCtrl(2321);
                        break;
                    case R.id.head_controll_right1:
                        NettyManager.getmInstance().sendHeadCtrl(2322);
                        break;
                    default:
                        break;
                }
                Log.e("--", "onTouchListener  ACTION_DOWN " + "id:" + v.getId());
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // On release of any feet button the pending repeat is removed before the stop code
                // 2320 is sent. Without removeMessages the handler would keep sending after the
                // finger lifts.
                if (v.getId() == R.id.feet_controll_up ||
                        v.getId() == R.id.feet_controll_down ||
                        v.getId() == R.id.feet_controll_left ||
                        v.getId() == R.id.feet_controll_right ||
                        v.getId() == R.id.feet_controll_up1 ||
                        v.getId() == R.id.feet_controll_down1 ||
                        v.getId() == R.id.feet_controll_left1 ||
                        v.getId() == R.id.feet_controll_right1) {
                    Log.d("-------=======", "我能停止脚上的电机了");
                    mhHandler.removeMessages(4096);
                    NettyManager.getmInstance().sendFeetCtrl(2320);
                }
                // Head buttons send 2325 on release; they have no repeat to cancel.
                if (v.getId() == R.id.head_controll_up ||
                        v.getId() == R.id.head_controll_down ||
                        v.getId() == R.id.head_controll_left ||
                        v.getId() == R.id.head_controll_right ||
                        v.getId() == R.id.head_controll_up1 ||
                        v.getId() == R.id.head_controll_down1 ||
                        v.getId() == R.id.head_controll_left1 ||
                        v.getId() == R.id.head_controll_right1) {
                    Log.d("======------", "wo");
                    NettyManager.getmInstance().sendHeadCtrl(2325);
                }
                Log.e("--", "onTouchListener  ACTION_UP " + "id:" + v.getId());

            }
            return false;
        }
    };
    // keeps re-sending the feet command every 2s while a feet button is held
    Handler mhHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 4096) {
                // Each repeat sends 4096, the same value as the message id, and not the original
                // direction code; rescheduling continues until removeMessages(4096) is called.
                NettyManager.getmInstance().sendFeetCtrl(4096);
                mhHandler.sendEmptyMessageDelayed(4096, 2000);
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoCMDEvent event) {
        // When the other side sends 120008, the call is ended and the screen closes without
        // sending 120008 back, unlike the local back paths.
        if (event.getCmd() == 120008) {//挂断通话.直接退出页面
            sLogic.callOff();
            RobotmindActivity.this.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hang-up command goes out first; super.onKeyDown then does the default back handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            sLogic.callOff();
            NettyManager.getmInstance().sendVideoCMD(120008);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new screen-bright lock tagged "Robot" is created and acquired on each resume.
        // ON_AFTER_RELEASE keeps the screen lit for a while after onPause releases it, and the
        // pairing means at most one lock is held.
        PowerManager powerManager = ((PowerManager) getSystemService(Context.POWER_SERVICE));
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "Robot");
        wakeLock.acquire();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.debug("onConfigurationChanged " + newConfig.orientation);
        // For every model except the one fixed name, landscape shows the large video view and any
        // other orientation shows the small one; that model keeps its layout.
        if (!APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getModeName().equals("酷乐檬-H9P教学台灯")) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                sLogic.showbigview();
            } else {
                sLogic.showsmallview();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends 140002 "true" on exit whatever state the switch was left in.
        NettyManager.getmInstance().demandCMD(140002, "true");
        // Example: created at 1,000,000 ms and destroyed at 1,090,000 ms gives 90,000 ms, which is
        // saved with record type 1.
        MonitorRecordTime = System.currentTimeMillis() - MonitorRecordTime;
        NettyManager.getmInstance().saveMonitorRecord(1, MonitorRecordTime);
        stopRing();
        sLogic.unbind();
        sLogic.onDestory();
        EventBus.getDefault().unregister(this);
        mJoined = false;

        if (mTimer != null)
            mTimer.cancel();
        // Removes any pending feet repeat so that no command is sent after the screen is gone.
        mhHandler.removeMessages(4096);

        activity = null;
    }

    private void startRing() {
        try {
            player = MediaPlayer.create(this, R.raw.video_request);//初始化播放歌曲的MediaPlayer
            player.setLooping(true); //设置循环播放
            player.start();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void stopRing() {
        try {
            // Only stops a player that was created; any exception thrown by stop is printed and
            // ignored.
            if (player != null)
                player.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(babymindEvent message) {
        LogUtil.debug("list ==大小 " + msgList.size());
        // Pages with a time older than the stored "lastestVersion" (default 0) are treated as
        // history from pull-to-refresh and inserted at the top with a full redraw. Newer pages are
        // appended: with 10 messages and 5 arriving, start is 10, items 10–14 are inserted and the
        // list scrolls to 14.
        if (message.getTime() < (Long) SharedPreferencesUtils.getParam(PluginAPP.getInstance(), "lastestVersion", 0L)){
            LogUtil.debug("biubiubiu time<最新的 下拉刷新");
            // The older page goes in at the top in its own order.
            msgList.addAll(0, message.getMsg());
            adapter.notifyDataSetChanged();
            mViewDataBinding.msgRecycleView.scrollToPosition(28);
        }else {
            LogUtil.debug("biubiubiu time>最新的 正常显示");
            int start = msgList.size();
            for (chatmsg msg : message.getMsg()) {
                msgList.add(msg);
            }
            adapter.notifyItemRangeInserted(start, msgList.size() - start);
            mViewDataBinding.msgRecycleView.scrollToPosition(msgList.size() - 1);
        }

        // Both branches end any running refresh or load-more animation once a page arrives.
        mViewDataBinding.refreshLayout.finishRefresh();
        mViewDataBinding.refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh asks for a page with pullmessage(1, 0, 24). The spinner is stopped after
        // 1000 ms even if no reply arrives, and a reply also stops it in onMessageEvent.
        NettyManager.getmInstance().pullmessage(1, 0, 24);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewDataBinding.refreshLayout.finishRefresh();
            }
        }, 1000);
    }

    public boolean requestPermission(String... permissions) {
        // Returns true at once if everything is granted. Otherwise it starts the system request
        // with code 114, which answers asynchronously, so the immediate re-check sees the state
        // from before the user replies and the tap returns false until a later tap.
        if (checkPremission(permissions)) {
            return true;
        }
        ActivityCompat.requestPermissions(this, permissions, 114);
        if (checkPremission(permissions)) {
            return true;
        }
        return false;
    }

    public boolean checkPremission(String... permissions) {
        // True only when no listed permission is denied; an empty argument list gives true.
        boolean ret = true;
        PackageManager packageManager = this.getPackageManager();
        for (String permission : permissions) {
            int i = packageManager.checkPermission(permission, this.getApplication().getPackageName());
            if (i == PackageManager.PERMISSION_DENIED)
                ret = false;
        }
        return ret;
    }
}
