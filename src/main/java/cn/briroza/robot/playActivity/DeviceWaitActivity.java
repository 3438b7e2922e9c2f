/*
 * Shows the incoming video-call screen for a device, waking the phone and showing over the lock
 * screen while a ringtone loops. On create it sets up a P2pDevice, fetches the caller's name and
 * avatar over HTTP, and listens for both EventBus call commands and phone-call state. Accept hands
 * the call to the P2pDevice, while hang-up or a regular phone call refuses it. Command 120005
 * counts a missed call for the caller name, updates the badge and sends calloff. onDestroy undoes
 * the ring, the device binding and both registrations made in onCreate.
 */
package cn.briroza.robot.playActivity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.EquipmentGet;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.bean.VideoCMDEvent;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.CallbackListener;
import cn.briroza.robot.netty.NettyClient;
import cn.briroza.robot.netty.NettyManager;
import cn.briroza.robot.p2p.P2pDevice;
import cn.briroza.robot.p2p.P2pVideoUitls;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.Toolutils;
import cn.briroza.xframework.core.common.http.AbstractRequest;
import cn.briroza.xframework.core.common.http.DefaultResponseListener;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;
import cn.briroza.xframework.core.common.receiver.PhoneReceiver;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.yanzhenjie.nohttp.NoHttp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceWaitActivity extends AppCompatActivity implements View.OnClickListener {
    P2pDevice mDevice;
    TextView accept;
    TextView hangup;
    ImageView head_iv;
    TextView name_tx;
    ProgressBar progressBar;
    PhoneReceiver phoneReceiver;
    /**
     * Set only by getCaller_2's response, so it is null until that arrives.
     */
    String Callname;
    private MediaPlayer mMediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.TEST("DeviceWaitActivity onCreate ");
        // The window flags are added before setContentView so the screen turns on and the call
        // shows over the keyguard. Keep-screen-on holds the screen lit while the call rings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        super.onCreate(savedInstanceState);
        mDevice = new P2pDevice(this);
        mDevice.init();
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().init();
        setContentView(R.layout.activity_device_wait);
        accept = (TextView) findViewById(R.id.accpetCall);
        hangup = (TextView) findViewById(R.id.hangup);
        name_tx = (TextView) findViewById(R.id.name_tx);
        head_iv = (ImageView) findViewById(R.id.head_iv);
        progressBar = (ProgressBar) findViewById(R.id.Call_center_loading);

        accept.setOnClickListener(this);
        hangup.setOnClickListener(this);
        // Registered here and unregistered in onDestroy. Subscribed events arrive on the main
        // thread.
        EventBus.getDefault().register(this);
        getCaller_2();
        startRing();

        phoneReceiver = new PhoneReceiver();
        phoneReceiver.registerReceiver(this, new PhoneReceiver.PhoneListener() {
            @Override
            public void onPhoneStateChanged(PhoneReceiver.CallState state, String number) {

                LogUtil.debug("onPhoneStateChanged " + state);
                // A regular phone call takes priority: the video call is refused, the device is
                // torn down and the screen closes.
                if (state == PhoneReceiver.CallState.Incoming) {
                    P2pVideoUitls.callRefuse();
                    mDevice.ondestory();
                    DeviceWaitActivity.this.finish();
                }

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoCMDEvent event) {
        if (event.getCmd() == 120005) {
                // The device is torn down before the missed-call bookkeeping runs.
                mDevice.ondestory();
            // 统计该来电者的未接次数
            if(!NettyManager.getmInstance().callnameHaspMap.containsKey(Callname))
    		{
            	NettyManager.getmInstance().callnameHaspMap.put(Callname,1);
    		}
            else
            {
            	// The first miss for a name stores 1 and each later one adds one, so a third miss
            	// stores 3, which is then passed with the name to applyBadgeCount.
            	int count = NettyManager.getmInstance().callnameHaspMap.get(Callname);
            	NettyManager.getmInstance().callnameHaspMap.put(Callname,++count);
            }
        	// If the event comes before getCaller_2's response, the count is kept under a null
        	// Callname.
        	Toolutils.applyBadgeCount(this,NettyManager.getmInstance().callnameHaspMap.get(Callname),Callname);
        	// Both callbacks are empty, so the screen finishes whether calloff succeeds or fails.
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

    public void startRing() {
        try {
            // MediaPlayer.create returns null if the resource can't be prepared. The resulting
            // exception is caught, so the screen still works without a ring.
            mMediaPlayer = MediaPlayer.create(this, R.raw.video_request);
            mMediaPlayer.setLooping(true);
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopRing() {
        try {
            // The null check covers a failed startRing.
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.accpetCall:
                // The accept button is hidden and the spinner shown, so a second click can't
                // repeat the answer.
                progressBar.setVisibility(View.VISIBLE);
                accept.setVisibility(View.GONE);
                LogUtil.TEST("mCanAnswer " + mDevice.mCanAnswer);
                if (mDevice.mCanAnswer) {
                    mDevice.deviceAnswer();
                }
                // The flag is set true after every accept click, whether or not deviceAnswer ran
                // on this click.
                mDevice.mCanAnswer = true;

                break;
            case R.id.hangup:
                P2pVideoUitls.callRefuse();
                mDevice.ondestory();
                finish();
                break;
        }
    }

    public void myfinish() {
        finish();
    }

    /**
     * 获取来电设备的名称和头像
     */
    public void getCaller_2() {
        // 取出登录的token
        final LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
        // Asks for the calling device's record by the mid of the current call, authorised by the
        // stored login token.
        final StringReqeust reqeust = new StringReqeust(Const.URL_EQUIPMENT_GET);
        reqeust.add("mid", NettyClient.callBean.getmID());
        Log.e("--", "getCaller:" + loginInfoBean.getToken());
        reqeust.addHeader("token", loginInfoBean.getToken());

        execute(reqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> response) {
                super.onSucceed(what, response);
                Log.e("--", "getCaller:" + response.getResult());
                // fastjson parses the response body into EquipmentGet. A null result leaves the
                // name and avatar as the layout set them.
                EquipmentGet cardListBean = JSON.parseObject(response.getResult().toString(), EquipmentGet.class);
                if (cardListBean != null) {
                	Callname = cardListBean.getMidName();
                    name_tx.setText("" + Callname);
                    GlideUtils.displayCircleImageView(head_iv, cardListBean.getIcon(), getResources().getDrawable(R.drawable.touxiangx));
                }
            }

            @Override
            public void onFailed(int what, String url) {
                // Failures only go to the parent handler, so the name and avatar stay unset.
                super.onFailed(what, url);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the setup from onCreate: the device binding, the ringtone, EventBus and the phone
        // listener.
        mDevice.unbind();
        stopRing();
        EventBus.getDefault().unregister(this);
        phoneReceiver.unRegisterReceiver(this);
    }

    protected <T> void execute(AbstractRequest<T> request, ResponseListener<T> listener) {
        // Queues the request with what 0 on NoHttp's shared queue, wrapping the listener in
        // DefaultResponseListener.
        NoHttp.getRequestQueueInstance().add(0, request, new DefaultResponseListener<>(request, listener));
    }
}
