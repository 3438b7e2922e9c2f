/*
 * Starts a P2P video session as soon as the screen is built. It initialises the TUTK client with
 * App.sSelfUID when needed, connects to call_uid and draws the stream into decodePreview. It
 * registers with EventBus so that a VideoCMDEvent with one of three commands closes it, and the
 * hang-up button sends a command and calls off through NettyManager before closing. onDestroy
 * undoes the set-up and, for a monitor session, saves how long it lasted.
 */
package cn.briroza.robot.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.briroza.robot.R;
import cn.briroza.robot.common.App;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.ActivityWaitCallBinding;
import cn.briroza.robot.logic.bean.DeviceBean;
import cn.briroza.robot.logic.bean.VideoCMDEvent;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.CallbackListener;
import cn.briroza.robot.netty.NettyManager;

import com.tutk.p2p.TUTKP2P;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A video session with a robot over the P2P link: a two-way call, or watching it (monitor,
 * is_double_call false). Extras: call_uid (the robot's P2P uid), account_id (its mid),
 * is_call_to (this phone rang), is_double_call, and optionally Const.EXTRA_DEVICE. It ends by the
 * hang-up button or when the robot hangs up, refuses or leaves.
 */
public class WaitCallActivity extends BasicActivity<ActivityWaitCallBinding> {

    private String mCallUid;
    private boolean mDoubleCall;
    private long mStartTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_call;
    }

    @Override
    protected void createViewBinding() {
        mViewDataBinding.setClickListener(this);
        mCallUid = getIntent().getStringExtra("call_uid");
        // A missing extra counts as a two-way call, so only an explicit false makes this a monitor
        // session.
        mDoubleCall = getIntent().getBooleanExtra("is_double_call", true);
        DeviceBean device = (DeviceBean) getIntent().getSerializableExtra(Const.EXTRA_DEVICE);
        DeviceBean held = APPDataPersistent.getInstance().getLoginInfoBean().getDevice();
        String mid = getIntent().getStringExtra("account_id");
        // The name comes from the passed device, else from the stored device if its mid matches
        // account_id, else it is the raw account_id.
        mViewDataBinding.nameTx.setText(device != null ? device.getMidName()
                : held != null && held.getMid().equals(mid) ? held.getMidName() : mid);
        mViewDataBinding.callState.setText(mDoubleCall ? R.string.videocalling : R.string.monitoring);
        mStartTime = System.currentTimeMillis();
        TUTKP2P p2p = TUTKP2P.TK_getInstance();
        // The client is initialised only when it is not already, so later sessions reuse it.
        if (!p2p.TK_isInit()) {
            p2p.TK_initIOTC(App.sSelfUID);
        }
        // A failed connect (a negative result) skips startShow. Either failure only shows a toast;
        // the screen stays open.
        if (p2p.TK_client_connect(mCallUid) < 0 || !p2p.TK_client_startShow(mCallUid, mViewDataBinding.decodePreview)) {
            Toast.makeText(this, R.string.user_cameraerror, Toast.LENGTH_SHORT).show();
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.hangup) {
            // The command is sent before calloff. The calloff result is ignored, and the screen
            // closes at once without waiting for it.
            NettyManager.getmInstance().sendVideoCMD(120008);
            NettyManager.getmInstance().calloff(new CallbackListener() {
                @Override
                public void success() {
                }

                @Override
                public void failed() {
                }
            });
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoCMDEvent event) {
        // Any of these three commands ends the session, and all other commands are ignored. 120008
        // is also the command the hang-up button sends.
        if (event.getCmd() == 120005 || event.getCmd() == 120007 || event.getCmd() == 120008) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // This teardown runs whichever side ends the session: the view detaches and the P2P
        // connection to mCallUid closes.
        mViewDataBinding.decodePreview.detach();
        TUTKP2P.TK_getInstance().TK_client_disConnect(mCallUid);
        if (!mDoubleCall) {
            // The duration is in milliseconds from createViewBinding to now. Two-way calls are not
            // recorded.
            NettyManager.getmInstance().saveMonitorRecord(1, System.currentTimeMillis() - mStartTime);
        }
    }
}
