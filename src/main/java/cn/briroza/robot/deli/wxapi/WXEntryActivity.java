/*
 * Hooks this app into WeChat's callbacks through the ShareSDK base activity. A request from WeChat
 * that carries a message opens the app's own launch screen. A message WeChat asks the app to show
 * has its extra text shown as a short toast, but only when it is an app-extend object.
 */
package cn.briroza.robot.deli.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {
    public WXEntryActivity(){
        super();
    }

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        // Any non-null message brings the app to the front through the launcher intent of its own
        // package; the message content is not read.
        if (wxMediaMessage != null) {
            Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        // The instanceof test already fails on null, so the cast below only runs for an app-extend
        // payload.
        if (wxMediaMessage != null && wxMediaMessage.mediaObject != null
                && wxMediaMessage.mediaObject instanceof WXAppExtendObject) {
            Toast.makeText(this, ((WXAppExtendObject) wxMediaMessage.mediaObject).extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
