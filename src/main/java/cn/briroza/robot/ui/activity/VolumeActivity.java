/*
 * Shows and edits the volume settings of two zones on a remote device: one master level and two
 * speaker levels per zone, each on its own vertical slider. On creation the screen registers with
 * EventBus, requests the current levels through NettyManager, and wires six sliders. Releasing any
 * slider rebuilds the full three-value payload for its zone from shared fields and sends it, but
 * only if a stored online flag allows it. The device's reply arrives as a NanerVolumeEvent, whose
 * handler moves all six sliders and overwrites the same fields. Two buttons switch which zone's
 * layout is visible.
 */
package cn.briroza.robot.ui.activity;

import android.view.View;
import android.widget.Toast;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.ActivityVolumeBinding;
import cn.briroza.robot.logic.bean.NanerVolBean;
import cn.briroza.robot.logic.bean.NanerVolumeEvent;
import cn.briroza.robot.netty.NettyManager;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.VerticalSeekBar;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its onClick override is reached because createViewBinding hands this activity to the binding as
 * click listener.
 */
public class VolumeActivity extends BasicActivity<ActivityVolumeBinding> {
    /**
     * Last known levels for zone 1 (volume1, fenqu1loudspeaker1, fenqu1loudspeaker2) and zone 2
     * (the volume2 and fenqu2 fields). Every send carries all three values of its zone, so these
     * fields supply the two sliders the user did not touch. Until the device reply arrives they
     * are 0, so releasing the zone 1 volume at 40 first sends volume 40 with both speaker levels
     * 0.
     */
    int volume1 = 0;
    int volume2 = 0;
    int fenqu1loudspeaker1 = 0;
    int fenqu1loudspeaker2 = 0;
    int fenqu2loudspeaker1 = 0;
    int fenqu2loudspeaker2 = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_volume;
    }

    @Override
    protected void createViewBinding() {
        // Registered before the request below so the reply event, delivered to onMessage on the
        // main thread, already has a subscriber.
        EventBus.getDefault().register(this);
        // Routes the zone buttons' clicks to onClick further down.
        mViewDataBinding.setClickListener(this);
        mViewDataBinding.toolbarLayout.titleBar.setTitle(getString(R.string.fenquvolume));
        mViewDataBinding.toolbarLayout.titleBar.setLeftImageResource(R.drawable.ic_back);
        mViewDataBinding.toolbarLayout.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Ask the device for the current volumes of both zones
        NettyManager.getmInstance().demandCMD(130021);


        // Only onStopTrackingTouch acts, so one command goes out per release, not one per progress
        // step while dragging.
        mViewDataBinding.fenqu1yinliang.setOnSeekBarChangeListener(new VerticalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(VerticalSeekBar verticalSlider, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(VerticalSeekBar verticalSlider) {
            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBar verticalSlider) {
                // The field is updated even if the online check below fails, so a later send from
                // a sibling slider still carries this value.
                volume1 = verticalSlider.getProgress();
                // Built from a raw HashMap. With volume1 = 40 and speaker levels 10 and 20, the
                // logged and sent text holds volume 40, loudspeaker1 10 and loudspeaker2 20.
                Map map = new HashMap();
                map.put("volume", volume1);
                map.put("loudspeaker1", fenqu1loudspeaker1);
                map.put("loudspeaker2", fenqu1loudspeaker2);
                JSONObject jsonObject = new JSONObject(map);
                LogUtil.debug("Volume fenqu1yinliang = " + jsonObject.toString());
                // Logging happens before this check, so offline attempts still appear in the debug
                // log. When offline, isonline shows a toast and nothing is sent.
                if (!isonline())
                    return;

                // Zone 1 volume settings
                NettyManager.getmInstance().demandCMD(130019, jsonObject.toString());
            }


        });
        // Same flow as the volume slider, but it stores speaker 1's level and sends it with the
        // current volume1 and fenqu1loudspeaker2, again as command 130019.
        mViewDataBinding.fenqu1gongfang1.setOnSeekBarChangeListener(new VerticalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(VerticalSeekBar verticalSlider, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(VerticalSeekBar verticalSlider) {
            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBar verticalSlider) {
                fenqu1loudspeaker1 = verticalSlider.getProgress();
                Map map = new HashMap();
                map.put("volume", volume1);
                map.put("loudspeaker1", fenqu1loudspeaker1);
                map.put("loudspeaker2", fenqu1loudspeaker2);
                JSONObject jsonObject = new JSONObject(map);
                LogUtil.debug("Volume fenqu1gongfang1 = " + jsonObject.toString());
                if (!isonline())
                    return;
                NettyManager.getmInstance().demandCMD(130019, jsonObject.toString());
            }


        });
        mViewDataBinding.fenqu1gongfang2.setOnSeekBarChangeListener(new VerticalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(VerticalSeekBar verticalSlider, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(VerticalSeekBar verticalSlider) {
            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBar verticalSlider) {
                fenqu1loudspeaker2 = verticalSlider.getProgress();
                Map map = new HashMap();
                map.put("volume", volume1);
                map.put("loudspeaker1", fenqu1loudspeaker1);
                map.put("loudspeaker2", fenqu1loudspeaker2);
                JSONObject jsonObject = new JSONObject(map);
                LogUtil.debug("Volume fenqu1gongfang2 = " + jsonObject.toString());
                if (!isonline())
                    return;
                NettyManager.getmInstance().demandCMD(130019, jsonObject.toString());
            }


        });

        // Zone 2 mirrors zone 1 using volume2 and the fenqu2 fields, and all three of its sliders
        // send with command 130020 instead of 130019.
        mViewDataBinding.fenqu2yinliang.setOnSeekBarChangeListener(new VerticalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(VerticalSeekBar verticalSlider, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(VerticalSeekBar verticalSlider) {
            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBar verticalSlider) {
                volume2 = verticalSlider.getProgress();
                Map map = new HashMap();
                map.put("volume", volume2);
                map.put("loudspeaker1", fenqu2loudspeaker1);
                map.put("loudspeaker2", fenqu2loudspeaker2);
                JSONObject jsonObject = new JSONObject(map);
                LogUtil.debug("Volume fenqu2yinliang = " + jsonObject.toString());
                if (!isonline())
                    return;
                // Zone 2 volume settings
                NettyManager.getmInstance().demandCMD(130020, jsonObject.toString());
            }


        });
        mViewDataBinding.fenqu2gongfang1.setOnSeekBarChangeListener(new VerticalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(VerticalSeekBar verticalSlider, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(VerticalSeekBar verticalSlider) {
            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBar verticalSlider) {
                fenqu2loudspeaker1 = verticalSlider.getProgress();
                Map map = new HashMap();
                map.put("volume", volume2);
                map.put("loudspeaker1", fenqu2loudspeaker1);
                map.put("loudspeaker2", fenqu2loudspeaker2);
                JSONObject jsonObject = new JSONObject(map);
                LogUtil.debug("Volume fenqu2gongfang1 = " + jsonObject.toString());
                if (!isonline())
                    return;
                NettyManager.getmInstance().demandCMD(130020, jsonObject.toString());
            }


        });
        mViewDataBinding.fenqu2gongfang2.setOnSeekBarChangeListener(new VerticalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(VerticalSeekBar verticalSlider, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(VerticalSeekBar verticalSlider) {
            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBar verticalSlider) {
                fenqu2loudspeaker2 = verticalSlider.getProgress();
                Map map = new HashMap();
                map.put("volume", volume2);
                map.put("loudspeaker1", fenqu2loudspeaker1);
                map.put("loudspeaker2", fenqu2loudspeaker2);
                JSONObject jsonObject = new JSONObject(map);
                LogUtil.debug("Volume fenqu2gongfang2 = " + jsonObject.toString());
                if (!isonline())
                    return;
                NettyManager.getmInstance().demandCMD(130020, jsonObject.toString());
            }


        });
    }

    /**
     * Runs on the main thread because it updates views. Expects a JSON object whose data field
     * holds an array with the zone 1 entry at index 0 and the zone 2 entry at index 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(NanerVolumeEvent nanerVolumeEvent) {
        LogUtil.debug("NanerVolumeEvent " + nanerVolumeEvent.getMsg());
        try {

            JSONObject jsonObject = new JSONObject(nanerVolumeEvent.getMsg());
            // optString yields an empty string rather than throwing when data is absent.
            String data = jsonObject.optString("data");
            LogUtil.debug("NanerVolumeEvent 2 " + data);
            // Only JSONException is caught. An array with fewer than two entries makes the get
            // calls below throw IndexOutOfBoundsException, which is not handled here.
            List<NanerVolBean> nanerVolBeans = JSON.parseArray(data, NanerVolBean.class);
            // Each slider gets setProgress followed by onsizeChanged. The matching field is then
            // set to the same value, so later sends start from the device's levels rather than 0.
            mViewDataBinding.fenqu1yinliang.setProgress(nanerVolBeans.get(0).getVolume());
            mViewDataBinding.fenqu1yinliang.onsizeChanged();
            volume1 = nanerVolBeans.get(0).getVolume();
            mViewDataBinding.fenqu1gongfang1.setProgress(nanerVolBeans.get(0).getLoudspeaker1());
            mViewDataBinding.fenqu1gongfang1.onsizeChanged();
            fenqu1loudspeaker1 = nanerVolBeans.get(0).getLoudspeaker1();
            mViewDataBinding.fenqu1gongfang2.setProgress(nanerVolBeans.get(0).getLoudspeaker2());
            mViewDataBinding.fenqu1gongfang2.onsizeChanged();
            fenqu1loudspeaker2 = nanerVolBeans.get(0).getLoudspeaker2();

            mViewDataBinding.fenqu2yinliang.setProgress(nanerVolBeans.get(1).getVolume());
            mViewDataBinding.fenqu2yinliang.onsizeChanged();
            volume2 = nanerVolBeans.get(1).getVolume();
            mViewDataBinding.fenqu2gongfang1.setProgress(nanerVolBeans.get(1).getLoudspeaker1());
            mViewDataBinding.fenqu2gongfang1.onsizeChanged();
            fenqu2loudspeaker1 = nanerVolBeans.get(1).getLoudspeaker1();
            mViewDataBinding.fenqu2gongfang2.setProgress(nanerVolBeans.get(1).getLoudspeaker2());
            mViewDataBinding.fenqu2gongfang2.onsizeChanged();
            fenqu2loudspeaker2 = nanerVolBeans.get(1).getLoudspeaker2();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gate for every send: reads the IsOnline preference, defaulting to OLE_OFFLINE when unset.
     */
    public boolean isonline() {
        String isonline = (String) SharedPreferencesUtils.getParam(PluginAPP.getInstance(), "IsOnline", "OLE_OFFLINE");
        // A substring test, not equality: any stored value containing ON passes. The default
        // contains no ON, so an unset flag counts as offline and the toast is shown.
        if (!isonline.contains("ON")) {
            Toast.makeText(this, "设备不在线，设置失败", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    @Override
    public void onClick(View v) {
        // Switching zones disables the button of the zone being shown and enables the other, so
        // only the hidden zone's button can be pressed. Slider values and fields are left
        // unchanged.
        switch (v.getId()) {
            case R.id.fenqu1:
                mViewDataBinding.fenqu1.setEnabled(false);
                mViewDataBinding.fenqu2.setEnabled(true);
                mViewDataBinding.volumeLayout2.setVisibility(View.GONE);
                mViewDataBinding.volumeLayout1.setVisibility(View.VISIBLE);
                break;
            case R.id.fenqu2:
                mViewDataBinding.fenqu2.setEnabled(false);
                mViewDataBinding.fenqu1.setEnabled(true);
                mViewDataBinding.volumeLayout1.setVisibility(View.GONE);
                mViewDataBinding.volumeLayout2.setVisibility(View.VISIBLE);
                break;

        }
    }
}
