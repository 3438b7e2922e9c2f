/*
 * Fills the home tab from the login data that APPDataPersistent holds and keeps it current through
 * EventBus. createViewBinding registers for events, attaches the usage list and its
 * pull-to-refresh, then shows the device and loads the usage. A UserChangeEvent redraws the tab
 * and reloads the usage, an onlineEvent redraws it and asks again, and a batteryEvent shows the
 * level. Every tap goes to the device list while no device with a mid is bound.
 */
package cn.briroza.robot.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.common.basic.BasicFragment;
import cn.briroza.robot.databinding.FragmentMain2Binding;
import cn.briroza.robot.logic.MyAdapter;
import cn.briroza.robot.logic.bean.BbRZBean;
import cn.briroza.robot.logic.bean.DeviceBean;
import cn.briroza.robot.logic.bean.UserChangeEvent;
import cn.briroza.robot.logic.bean.batteryEvent;
import cn.briroza.robot.logic.bean.onlineEvent;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.CallbackListener;
import cn.briroza.robot.netty.NettyManager;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.ui.activity.MyDeviceActivity;
import cn.briroza.robot.ui.activity.PersonalActivity;
import cn.briroza.robot.ui.activity.RobotmindActivity;
import cn.briroza.robot.ui.activity.RzhiActivity;
import cn.briroza.robot.ui.activity.ShareActivity;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.StatusUtil;
import cn.briroza.xframework.core.common.http.DefaultResponseListener;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;

import com.alibaba.fastjson.JSON;
import com.yanzhenjie.nohttp.NoHttp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home tab: the bound robot's name, picture, battery and online state; its baby-mind chat,
 * video call and monitoring; the device list and the invitation; and what the robot's apps were
 * used for today, as in the usage log. Without a bound device each entry opens the device list.
 */
public class Main2Fragment extends BasicFragment<FragmentMain2Binding> {

    /**
     * Backs the adapter: showToday clears and refills this same list, so the adapter keeps a valid
     * reference.
     */
    private final List<BbRZBean> mToday = new ArrayList<>();

    private MyAdapter mAdapter;

    /** A call or monitor request; its outcome is shown by the screens NettyManager opens. */
    private final CallbackListener mCallListener = new CallbackListener() {
        @Override
        public void success() {
        }

        @Override
        public void failed() {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main2;
    }

    @Override
    protected void createViewBinding() {
        mViewDataBinding.setClickListener(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The adapter must exist before showToday runs, because showToday calls settimeSum and
        // notifyDataSetChanged on it.
        mAdapter = new MyAdapter(_mActivity, mToday);
        mViewDataBinding.recyclerView.setAdapter(mAdapter);
        mViewDataBinding.swp.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadToday();
            }
        });
        showDevice();
        loadToday();
    }

    @Override
    public void onClick(View v) {
        // The device is read again on each tap, so a bind or unbind done elsewhere takes effect
        // without a refresh.
        DeviceBean device = APPDataPersistent.getInstance().getLoginInfoBean().getDevice();
        // A missing device and a device without a mid both count as unbound; then every button,
        // whatever its id, opens the device list.
        if (device == null || TextUtils.isEmpty(device.getMid())) {
            startActivity(new Intent(_mActivity, MyDeviceActivity.class));
            return;
        }
        switch (v.getId()) {
            case R.id.head_iv:
            case R.id.name_tx:
                startActivity(new Intent(_mActivity, PersonalActivity.class));
                break;
            case R.id.baobao:
                startActivity(new Intent(_mActivity, RobotmindActivity.class));
                break;
            case R.id.videocall:
                NettyManager.getmInstance().call(device, mCallListener);
                break;
            case R.id.monitor:
                NettyManager.getmInstance().monitor(device, mCallListener);
                break;
            case R.id.device_mgr:
                startActivity(new Intent(_mActivity, MyDeviceActivity.class));
                break;
            case R.id.yaoqingma:
                startActivity(new Intent(_mActivity, ShareActivity.class));
                break;
            case R.id.loademore:
                startActivity(new Intent(_mActivity, RzhiActivity.class));
                break;
        }
    }

    private void showDevice() {
        DeviceBean device = APPDataPersistent.getInstance().getLoginInfoBean().getDevice();
        // The name comes from the login info, not from the device, and is blank when no device is
        // bound. The battery row is then hidden but keeps its space, because it is INVISIBLE and
        // not GONE.
        mViewDataBinding.nameTx.setText(device == null ? "" : APPDataPersistent.getInstance().getLoginInfoBean().getName());
        mViewDataBinding.batterylayout.setVisibility(device == null ? View.INVISIBLE : View.VISIBLE);
        GlideUtils.loadRoundImageView(_mActivity, APPDataPersistent.getInstance().getLoginInfoBean().getHeadpic(), mViewDataBinding.headIv, R.drawable.touxiangx, R.drawable.touxiangx);
        String status = (String) SharedPreferencesUtils.getParam(PluginAPP.getInstance(), "IsOnline", "OLE_OFFLINE");
        // Online only when a device is bound and the stored IsOnline value contains "ON"; either
        // condition alone shows not online.
        mViewDataBinding.textOnline.setText(getString(device != null && status.contains("ON") ? R.string.online : R.string.notonline));
    }

    /**
     * The usage log of the robot's apps from the day the usage log starts with: today where the
     * robot reports it as it goes, else yesterday. Apps not used are left out.
     */
    private void loadToday() {
        DeviceBean device = APPDataPersistent.getInstance().getLoginInfoBean().getDevice();
        // With no device, showToday gets an empty list at once, which stops the spinner and shows
        // the no-data view.
        if (device == null) {
            showToday(new ArrayList<>());
            return;
        }
        // With appLearnRecordEnable off, one day in milliseconds (24*60*60*1000 = 86,400,000) is
        // subtracted, so a call made on day D asks from day D-1. The date is formatted in the
        // device's time zone.
        long day = System.currentTimeMillis() - (StatusUtil.appLearnRecordEnable ? 0 : 24 * 60 * 60 * 1000);
        // The endpoint follows the same flag as the date, so the new URL always goes with today
        // and the old one with yesterday.
        StringReqeust request = new StringReqeust(StatusUtil.appLearnRecordEnable ? Const.URL_NEWBAOBAORZ : Const.URL_BAOBAORZ);
        request.add("mid", device.getMid());
        request.add("startTime", new SimpleDateFormat("yyyy-MM-dd").format(day));
        request.add("channelId", "1001-1001-1001");
        NoHttp.getRequestQueueInstance().add(0, request, new DefaultResponseListener<>(request, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> result) {
                List<BbRZBean> used = new ArrayList<>();
                // The result is parsed as a JSON array of BbRZBean. Entries with duration 0 are
                // dropped, so a day on which no app was used shows the no-data view.
                for (BbRZBean bean : JSON.parseArray(result.getResult(), BbRZBean.class)) {
                    if (bean.getDuration() != 0) {
                        used.add(bean);
                    }
                }
                showToday(used);
            }

            @Override
            public void onFailed(int what, String message) {
                // On failure only the spinner stops; the list keeps what it showed before.
                mViewDataBinding.swp.setRefreshing(false);
            }
        }));
    }

    private void showToday(List<BbRZBean> used) {
        // Longest first: compare(30, 120) returns 120 - 30 = 90, which is positive, so 120 sorts
        // ahead of 30.
        Collections.sort(used, new Comparator<BbRZBean>() {
            @Override
            public int compare(BbRZBean a, BbRZBean b) {
                return b.getDuration() - a.getDuration();
            }
        });
        // The sum of the kept durations goes to the adapter; for example, 120 + 30 gives 150.
        int timeSum = 0;
        for (BbRZBean bean : used) {
            timeSum += bean.getDuration();
        }
        mToday.clear();
        mToday.addAll(used);
        mAdapter.settimeSum(timeSum);
        mAdapter.notifyDataSetChanged();
        mViewDataBinding.swp.setRefreshing(false);
        // Exactly one of the no-data view and the refresh layout is visible; an empty list hides
        // the refresh layout and the list inside it.
        mViewDataBinding.noData.setVisibility(used.isEmpty() ? View.VISIBLE : View.GONE);
        mViewDataBinding.swp.setVisibility(used.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab is shown again, the device status is asked for and the same command as
        // in the onlineEvent handler is sent; nothing is redrawn here.
        if (!hidden) {
            NettyManager.getmInstance().getDeviceStatus();
            NettyManager.getmInstance().demandCMD(121001);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserChangeEvent event) {
        // showDevice sets the name from the login info first, and the next lines overwrite it.
        showDevice();
        // The name as the Me tab takes it: the event's, else the device's.
        DeviceBean device = APPDataPersistent.getInstance().getLoginInfoBean().getDevice();
        mViewDataBinding.nameTx.setText(!TextUtils.isEmpty(event.getName()) ? event.getName() : device == null ? "" : device.getMidName());
        // The bound device may have changed, so the usage is fetched again.
        loadToday();
    }

    /** The robot's state is known once the link is up: its battery is asked then. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(onlineEvent event) {
        showDevice();
        NettyManager.getmInstance().demandCMD(121001);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(batteryEvent event) {
        mViewDataBinding.batterylayout.setVisibility(View.VISIBLE);
        // The level is shown with a percent sign, so 85 shows "85%". The row is made visible even
        // when showDevice hid it.
        mViewDataBinding.batterytv.setText(event.getBattery() + "%");
    }
}
