/*
 * Lets the user browse the Ximalaya audio catalogue in a music fragment, in one of two modes
 * chosen in onCreate. If the logged-in device's attachment JSON has "ximalaya" equal to "true",
 * the SDK is put in push mode and xyPushAudioToDeviceListener is registered. Otherwise it runs in
 * normal mode with the fragment's own play entrance. When the listener receives a selection, it
 * turns the tracks into ids, fetches their play URLs in one batch and builds a Songlistbean list.
 * It opens PlaypushActivity with that list only if the stored "IsOnline" value contains "ON".
 * onDestroy removes the listener and releases the platform.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.Songlistbean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.SharedPreferencesUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fmxos.platform.FmxosPlatform;
import com.fmxos.platform.sdk.XYPushAudioToDeviceListener;
import com.fmxos.platform.sdk.XYPushAudioToDeviceManager;
import com.fmxos.platform.sdk.XmlyAudioUrl;
import com.fmxos.platform.sdk.burl.GetBurl;
import com.fmxos.platform.sdk.config.FmxosSetting;
import com.fmxos.platform.sdk.config.PlayerEntrance;
import com.fmxos.platform.sdk.entity.XYAlbums;
import com.fmxos.platform.sdk.entity.XYAudioEntity;
import com.fmxos.platform.sdk.fragment.FmxosMusicFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 喜马拉雅音频浏览页, 设备支持时将选中的音频推送到设备播放
 */

public class PushModeActivity extends FragmentActivity {

    /**
     * Called by XYPushAudioToDeviceManager only after onCreate registers it, which happens in the
     * push-mode branch alone.
     */
    private XYPushAudioToDeviceListener xyPushAudioToDeviceListener = new XYPushAudioToDeviceListener() {
        @Override
        public void pushAudioCommonToDevice(final XYAlbums xyAlbums, final List<XYAudioEntity> xyAudioEntities, final int playIndex) {
            Log.d("pushAudioCommonToDevice", playIndex + " " + JSON.toJSONString(xyAudioEntities));
            // playIndex为-1时从第一首开始播放.
            // 第一步：将List<XYAudioEntity>转成String[] trackIds
            // 通过播放接口获取播放url
            String[] trackIds = parseIds(xyAudioEntities);
            // Step one resolves all ids in a single request, using the album's paid flag and the
            // phone device type. Step two runs only inside the success callback, so nothing opens
            // until the URLs arrive.
            FmxosPlatform.getBatchAudioUrl(trackIds, xyAlbums.isShouldPaid(), GetBurl.PlayDeviceType.Phone,
                    null, "11477_00_100477", new GetBurl.BatchAudioUrlCallback() {
                        @Override
                        public void onBatchAudioUrlSuccess(List<XmlyAudioUrl> xmlyAudioUrls) {
                            //第二步： 组装歌曲列表并打开推送播放页
                            Log.d("pushAudioCommonToDevice", JSON.toJSONString(xmlyAudioUrls));
                            // Each URL at index i is paired with the entity at the same index i,
                            // so the URL list is expected in the same order as the entity list and
                            // no longer than it.
                            List<Songlistbean> songlist = new ArrayList<>();
                            for (int i = 0; i < xmlyAudioUrls.size(); i++) {
                                Songlistbean songlistbean = new Songlistbean();
                                songlistbean.setThridProgramId(xmlyAudioUrls.get(i).getId());
                                // Every item gets the same fixed channel id string.
                                songlistbean.setChannelId("percentage-002");
                                songlistbean.setProgramName(xyAudioEntities.get(i).getTitle());
                                songlistbean.setDuration("" + xyAudioEntities.get(i).getDuration());
                                songlistbean.setContentUrl(xmlyAudioUrls.get(i).getPlayUrl());
                                // Album id and name come from the first entity for every item, so
                                // the whole list is labelled with the album of
                                // xyAudioEntities.get(0).
                                songlistbean.setAlbumId(xyAudioEntities.get(0).getAlbumId());
                                songlistbean.setAlbumName(xyAudioEntities.get(0).getAlbumTitle());
                                songlist.add(songlistbean);
                            }
                            Intent intent = new Intent(PushModeActivity.this, PlaypushActivity.class);
                            // NEW_TASK lets the start work even though it is issued from an SDK
                            // callback rather than a click on this activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("songlist", (Serializable) songlist);
                            // The -1 sentinel is mapped to 0 and any other index is passed
                            // unchanged; for example -1 becomes 0 and 3 stays 3.
                            if (playIndex == -1) {
                                intent.putExtra("position", 0);
                            } else {
                                intent.putExtra("position", playIndex);
                            }
                            // The list is sent twice, once as a Serializable under "songlist" and
                            // once as a JSON string under "songurl", so the receiver can read
                            // either form.
                            intent.putExtra("songurl", JSON.toJSONString(songlist));
                            intent.putExtra("albumgbg", xyAlbums.getAlbumImgUrl());
                            // A substring test on the stored state: if the preference is missing,
                            // the default "OLE_OFFLINE" has no "ON" in it, so the toast is shown
                            // and no page opens.
                            if (((String) SharedPreferencesUtils.getParam(PluginAPP.getInstance(), "IsOnline", "OLE_OFFLINE")).contains("ON")) {
                                startActivity(intent);
                            }  else {
                                Toast.makeText(PushModeActivity.this, R.string.offonline_not_push, Toast.LENGTH_LONG).show();
                            }
                        }


                        @Override
                        public void onBatchAudioUrlFailure(Exception e) {

                        }
                    });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ximalaya);

        // The attachment string is parsed once per check. A null attachment, a missing "ximalaya"
        // key or any value other than exactly "true" (such as "True") falls through to normal
        // mode.
        if (APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getAttachment() != null &&
                JSONObject.parseObject(APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getAttachment()).getString("ximalaya") != null &&
                JSONObject.parseObject(APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getAttachment()).getString("ximalaya").equals("true")) {
            // 设备支持喜马拉雅时使用推送模式
            FmxosPlatform.setSDKMode(FmxosPlatform.SDKMode.Push);
            // Hides the fragment's own play entrance and push-all button, so the SDK reaches this
            // activity only through the listener.
            FmxosSetting.setShowPagePlayEntrance(false);
            FmxosSetting.setShowViewPushAllButton(false);    //隐藏推送全部按钮
            FmxosMusicFragment fmxosMusicFragment = new FmxosMusicFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_main_root, fmxosMusicFragment).commit();
            // Registered only here; onDestroy removes it in both modes, which just has no effect
            // when it was never added.
            XYPushAudioToDeviceManager.getInstance().addListener(xyPushAudioToDeviceListener);
        } else {
            FmxosPlatform.setSDKMode(FmxosPlatform.SDKMode.Normal);
            // Normal mode builds the fragment through PageConfig with status bar, back button and
            // play entrance shown. The push branch instead uses the plain constructor.
            FmxosMusicFragment fmxosMusicFragment = FmxosMusicFragment.getInstance(new FmxosMusicFragment.PageConfig()
                    .setShowStateBar(true).setShowBackBtn(true).setShowPlayEntrance(true));

            getSupportFragmentManager().beginTransaction().replace(R.id.layout_main_root, fmxosMusicFragment).commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed before release so the manager no longer calls into a finished
        // activity.
        XYPushAudioToDeviceManager.getInstance().removeListener(xyPushAudioToDeviceListener);
        FmxosPlatform.release();
    }

    /**
     * 将音频列表转成id数组
     */
    private String[] parseIds(List<XYAudioEntity> audios) {
        // Gives an array of the same length and order as the list; an empty list gives an empty
        // array.
        String[] ids = new String[audios.size()];
        for (int i = 0; i < audios.size(); i++) {
            ids[i] = audios.get(i).getId();
        }
        return ids;
    }


    /**
     * 自定义点击事件实现
     */
    public static class MyEntrance implements PlayerEntrance {

        /**
         * Shows a short toast on the activity passed by the SDK and returns true.
         */
        @Override
        public boolean onPlayerEntranceClick(Activity activity) {
            Toast.makeText(activity, "点击了我", Toast.LENGTH_SHORT).show();
            return true;
        }

    }
}
