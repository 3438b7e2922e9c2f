/*
 * Pairs two events that can come in either order: the P2P session opening, which starts on a
 * worker thread and is posted to the main thread, and the user pressing answer. Whichever comes
 * first sets mCanAnswer, and the second calls deviceAnswer. ondestory marks the object closed, so
 * a late session is dropped and an unanswered one is disconnected, while unbind only detaches the
 * screen.
 */
package cn.briroza.robot.p2p;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.briroza.robot.common.App;
import cn.briroza.robot.common.tutk.ConnectInfo;
import cn.briroza.robot.logic.bean.DeviceBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.CallBean;
import cn.briroza.robot.netty.NettyClient;
import cn.briroza.robot.netty.NettyManager;
import cn.briroza.robot.ui.activity.WaitCallActivity;

import com.tutk.p2p.TUTKP2P;

/**
 * The robot that rings this phone (NettyClient.callBean), seen from the ringing screen: init()
 * opens the P2P session to it; the call is answered once the session is open and the user has
 * pressed answer, in either order.
 */
public class P2pDevice {

    private Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mAnswered;
    /**
     * Volatile because the worker thread reads it while the main thread sets it.
     */
    private volatile boolean mClosed;

    /** True once the session is open or the user has pressed answer; the other one then answers. */
    public boolean mCanAnswer;

    private final Runnable mOpened = new Runnable() {
        @Override
        public void run() {
            // mOpened checks mClosed too, so a post that slips in after ondestory removed the
            // callbacks does nothing.
            if (mClosed) {
                return;
            }
            if (mCanAnswer) {
                deviceAnswer();
            } else {
                mCanAnswer = true;
            }
        }
    };

    public P2pDevice(Activity activity) {
        mActivity = activity;
    }

    /** Opens the session to the robot; the answer to that comes on the main thread. */
    public void init() {
        final CallBean call = NettyClient.callBean;
        new Thread(new Runnable() {
            @Override
            public void run() {
                TUTKP2P p2p = TUTKP2P.TK_getInstance();
                if (!p2p.TK_isInit()) {
                    // The IOTC layer is set up once, under this phone's P2P uid from the call.
                    p2p.TK_initIOTC(call.getMcallUID());
                }
                if (p2p.TK_client_connect(call.getMdeviceUID()) >= 0) {
                    if (mClosed) {
                        // Closed while connecting, so nobody will use the session, and it is
                        // closed at once rather than left open.
                        p2p.TK_client_disConnect(call.getMdeviceUID());
                    } else {
                        mHandler.post(mOpened);
                    }
                }
            }
        }).start();
    }

    /**
     * Takes the call: the relay hears that this phone keeps it, and the video session opens in
     * its own screen in place of the ringing one.
     */
    public void deviceAnswer() {
        // Guards against a second answer from both paths and against a detached screen after
        // unbind.
        if (mAnswered || mActivity == null) {
            return;
        }
        mAnswered = true;
        CallBean call = NettyClient.callBean;
        NettyManager.getmInstance().extendcall();
        DeviceBean device = APPDataPersistent.getInstance().getLoginInfoBean().getDevice();
        // The stored device name is shown only when the caller is the logged-in device, and any
        // other robot shows its mid instead.
        String name = device != null && call.getmID().equals(device.getMid()) ? device.getMidName() : call.getmID();
        App.sConnectList.clear();
        App.sConnectList.add(new ConnectInfo(call.getMdeviceUID(), call.getmID(), name));
        Intent intent = new Intent(mActivity, WaitCallActivity.class);
        intent.putExtra("call_uid", call.getMdeviceUID());
        intent.putExtra("account_id", call.getmID());
        intent.putExtra("is_call_to", false);
        intent.putExtra("is_double_call", true);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    /** The call was not taken: the session to the robot closes. */
    public void ondestory() {
        mClosed = true;
        mHandler.removeCallbacks(mOpened);
        // An answered call keeps its session for WaitCallActivity, so only an untaken one is
        // disconnected.
        if (!mAnswered) {
            TUTKP2P.TK_getInstance().TK_client_disConnect(NettyClient.callBean.getMdeviceUID());
        }
    }

    public void unbind() {
        mHandler.removeCallbacks(mOpened);
        mActivity = null;
    }
}
