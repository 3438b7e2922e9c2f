/*
 * Hosts a web page inside a bridge WebView and answers that page's calls with device data,
 * playback pushes, QR scanning, audio recording, sharing and file picking. initWebView loads the
 * page and registers every named bridge handler; most handlers reply at once through their
 * CallBackFunction. Scanning and file picking instead park a callback in a field and finish it
 * later in onActivityResult, matched by REQUEST_CODE or FILECHOOSER_RESULTCODE. The recorder
 * object is shared between the startRecord and stopRecord handlers, so stopRecord only has data
 * after a startRecord on the same fragment. Because onHiddenChanged calls initWebView again, the
 * page is reloaded and all handlers are registered anew each time the fragment is shown.
 */
package cn.briroza.robot.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.HuibenFragmentBinding;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.bean.Songlistbean;
import cn.briroza.robot.logic.bean.h5albumbean;
import cn.briroza.robot.logic.bean.h5bean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.NettyManager;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.recorderutil;
import cn.briroza.xframework.base.BaseFragment;
import cn.briroza.xframework.core.android.log.Log;
import cn.briroza.xframework.core.common.utils.Base64;
import cn.briroza.xframework.core.common.utils.DateUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.uuzuche.lib_zxing.activity.HBCaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class HuibenFragment extends BaseFragment<HuibenFragmentBinding> {
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Pending reply for the scanBarcode handler; onActivityResult answers it when the scan
     * activity returns with REQUEST_CODE.
     */
    CallBackFunction callBackFunction;
    /**
     * Recorder created by startRecord and read by stopRecord; it stays null until the first
     * successful startRecord.
     */
    recorderutil record;
    /**
     * Pending WebView file-chooser callback, typed raw because it holds a single-Uri callback on
     * older paths and a Uri[] callback on API 21+; it must be answered exactly once and then
     * cleared.
     */
    private ValueCallback mUploadMessage;



    @Override
    protected void createViewBinding() {
        // All WebView setup lives in initWebView so onHiddenChanged can repeat it.
        initWebView();
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        // The page load is started before the handlers are registered; they are all registered
        // within this same call.
        mViewDataBinding.testBridgeWebView.loadUrl(Const.HUIBEN_DUSHU);
        WebChromeClientImpl wc = new WebChromeClientImpl();
        mViewDataBinding.testBridgeWebView.setWebChromeClient(wc);

        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21+ the compatibility mode lets the page load some non-HTTPS resources; older
            // versions lack this setting.
            mViewDataBinding.testBridgeWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mViewDataBinding.testBridgeWebView.getSettings().setDomStorageEnabled(true);//增加localstorge功能
        mViewDataBinding.testBridgeWebView.registerHandler("getHardwareMsg", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
                // With no bound device the handler returns without calling back, so the page's
                // callback never fires.
                if (loginInfoBean.getDevice()==null){
                    return;
                }
                String sn = loginInfoBean.getDevice().getMid();
                // Only the part before the first hyphen is sent as sn, e.g. a mid of "AB12-77"
                // gives "AB12"; a mid with no hyphen is sent whole.
                String[] s = sn.split("-");
                LogUtil.TEST("h5 test "+"{\"sn\" : \""+s[0]+"\",\"channel\" : \"YHK_book_zm236_H5\"}");
                function.onCallBack("{\"sn\" : \""+s[0]+"\",\"channel\" : \"YHK_book_zm236_H5\"}");
            }

        });

        mViewDataBinding.testBridgeWebView.registerHandler("getHardwareStatus", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.TEST("h5 test "+data);
                // The status is read as a String with the default "OLE_OFFLINE", which does not
                // contain "ON", so a missing value reports status 1.
                String Status = (String) SharedPreferencesUtils.getParam(PluginAPP.getInstance(), "IsOnline", "OLE_OFFLINE");
                // Any stored value containing "ON" maps to status 0 (online); everything else maps
                // to 1.
                if (Status.contains("ON")){
                    function.onCallBack("{\"status\" : 0}");
                }else {
                    function.onCallBack("{\"status\" : 1}");
                }
            }

        });
        mViewDataBinding.testBridgeWebView.registerHandler("pushMedia", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.TEST("h5 test "+ data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String ablumidMsg = jsonObject.optString("ablumidMsg","");
                    String singleMsg = jsonObject.optString("singleMsg","");
                    List<Songlistbean> songslist = new ArrayList<>();
                    List<h5bean> list = new ArrayList<>();
                    String albumName = jsonObject.optString("albumName","");
                    // An empty ablumidMsg means singleMsg holds one track object; otherwise
                    // singleMsg is an array of tracks and ablumidMsg describes their album.
                    if (ablumidMsg.equals("")){
                        h5bean h5bean = com.alibaba.fastjson.JSONObject.parseObject(singleMsg, h5bean.class);
                        //单歌推送
                        list.add(h5bean);
                        Songlistbean music = new Songlistbean();
                        // Each h5bean field is copied into a Songlistbean, and the duration is
                        // turned into a String by concatenation.
                        music.setThridProgramId(list.get(0).getId());
                        music.setChannelId("percentage-002");
                        music.setProgramName(list.get(0).getName());
                        music.setContentUrl(list.get(0).getUrl());
                        music.setDuration(""+list.get(0).getDuration());
                        music.setAlbumId(list.get(0).getAblumid());
                        music.setAlbumName(list.get(0).getAlbumName());
                        songslist.add(music);
                    }else{
                        List<h5bean> h5bean = JSON.parseArray(singleMsg, h5bean.class);
                        h5albumbean h5albumbean = com.alibaba.fastjson.JSONObject.parseObject(ablumidMsg, h5albumbean.class);
                        for (h5bean h5bean1 : h5bean ){
                            Songlistbean music = new Songlistbean();
                            music.setThridProgramId(h5bean1.getId());
                            music.setChannelId("percentage-002");
                            music.setProgramName(h5bean1.getName());
                            music.setContentUrl(h5bean1.getUrl());
                            music.setDuration(""+h5bean1.getDuration());
                            // In album mode every track takes its album id and name from the album
                            // object, not from its own entry.
                            music.setAlbumId(h5albumbean.getAblumid());
                            music.setAlbumName(h5albumbean.getAlbumName());
                            songslist.add(music);
                        }
                    }
                    // The track list is serialized as one JSON array and sent only when the stored
                    // online flag contains "ON", the same test getHardwareStatus uses.
                    JSONArray objects = (JSONArray) JSON.toJSON(songslist);
                    String Status = (String) SharedPreferencesUtils.getParam(PluginAPP.getInstance(), "IsOnline", "OLE_OFFLINE");
                    if (Status.contains("ON")){
                        // The whole array goes out in one demandPush call with fixed extra
                        // arguments; either way the user sees a toast saying whether it was
                        // pushed.
                        NettyManager.getmInstance().demandPush(objects.toJSONString(),0,"",1);
                        Toast.makeText(_mActivity,R.string.online__push,Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(_mActivity,R.string.offonline_not_push,Toast.LENGTH_LONG).show();
                    }

                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }

                LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
                // The page always receives an empty reply, whether or not anything was pushed.
                function.onCallBack("");
            }

        });
        mViewDataBinding.testBridgeWebView.registerHandler("openPullRefresh", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });
        mViewDataBinding.testBridgeWebView.registerHandler("closePullRefresh", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });
        mViewDataBinding.testBridgeWebView.registerHandler("toast", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                JSONObject jsonObject = null;
                try {
                    // A parse failure leaves jsonObject null, and the handler then returns without
                    // replying.
                    jsonObject = new JSONObject(data);
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject == null) {
                    return;
                }
                String message = jsonObject.optString("message","");
            }
        });
        mViewDataBinding.testBridgeWebView.registerHandler("scanBarcode", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                Log.i("TAG","scanBarcode = "+data);
                // The bridge callback is kept in the field so onActivityResult can send the
                // scanned code back once the capture activity returns.
                Intent intent = new Intent(_mActivity, HBCaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                HuibenFragment.this.callBackFunction = callBackFunction;
            }
        });
        mViewDataBinding.testBridgeWebView.registerHandler("startRecord", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("TAG","startRecord "+data);
                // Recording starts only when checkPremission reports all four permissions granted;
                // otherwise a toast is shown and the page gets no reply.
                if(!requestPermission(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO)){
                    Toast.makeText(_mActivity,getString(R.string.opencameraaudiopermission),Toast.LENGTH_SHORT).show();
                    return;
                }
                // A new recorder replaces any earlier one, and stopRecord always reads whichever
                // was created last.
                record = new recorderutil();
                record.startrecording();
                // The page gets "0" as soon as recording has started.
                function.onCallBack("0");
            }

        });
        mViewDataBinding.testBridgeWebView.registerHandler("jsCallShare", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("TAG","jsCallShare "+data);
                // The url, title and desc are read here and captured by the share callback below;
                // a missing key yields null.
                com.alibaba.fastjson.JSONObject toJSON = com.alibaba.fastjson.JSONObject.parseObject(data);
                String url = toJSON.getString("url");
                String title = toJSON.getString("title");
                String desc = toJSON.getString("desc");

                OnekeyShare oks = new OnekeyShare();
                oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                    @Override
                    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                        LogUtil.debug("分享onShare "+platform.getName());
                        // The OnekeyShare panel is used only to let the user pick a platform; the
                        // actual post is built and sent by share() with that platform's name.
                        share(platform.getName(),url,title,desc);
                    }
                });
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        LogUtil.debug("分享onComplete "+platform.getName());
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        LogUtil.debug("分享onError "+platform.getName());
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        LogUtil.debug("分享onCancel "+platform.getName());
                    }
                });
                // The panel is shown on the hosting activity; the listener above only logs the
                // outcome.
                oks.show(_mActivity);
            }

        });
        mViewDataBinding.testBridgeWebView.registerHandler("stopRecord", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("TAG","stopRecord = "+data);
                // Without a prior startRecord there is nothing to stop and no reply is sent.
                if (record == null) {
                    return;
                }
                record.stoprecording();
                // Appending "000" to the interval multiplies it by 1000 before formatting, e.g. an
                // interval of 75 becomes 75000 for millisToMMss; an interval above 2147483 makes a
                // string that Integer.parseInt rejects with NumberFormatException.
                String mss = DateUtil.millisToMMss(Integer.parseInt(record.gettimeinterval()+"000"));
                // The recorded bytes go back Base64-encoded inside a JSON string together with the
                // formatted duration.
                function.onCallBack("{\"mp3\" : \""+ Base64.getEncoder().encodeToString(record.getdate())+"\",\"duration\" : \""+mss+"\"}");
            }

        });
        mViewDataBinding.testBridgeWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down events are handled, so each back press is acted on once and not
                // again on key-up.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    //表示按返回键 时的操作
                    if(keyCode == KeyEvent.KEYCODE_BACK){ //后退键
                        //在webview中返回
                        if (mViewDataBinding.testBridgeWebView.canGoBack()) {
                            // Back steps through the page history while there is any; returning
                            // false at the first page lets the host handle back normally.
                            mViewDataBinding.testBridgeWebView.goBack();
                            return true;
                        }else{
                            return false;
                        }

                    }

                }
                return false;
            }
        });
    }

    //处理扫码结果和选择图片的结果

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results arrive here for both the scanner and the file chooser, told apart by request
        // code.
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果（在界面上显示）
            if (null != intent) {
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 carries the decoded text in result_string and is sent to the page
                // as {"code": ...}; type 2 means decoding failed and only a toast is shown.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    if (callBackFunction!=null){
                        callBackFunction.onCallBack("{\"code\" : \""+result+"\"}");
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(_mActivity, getString(R.string.failedtoqrcode), Toast.LENGTH_SHORT).show();
                }
            }
        }else if (requestCode == FILECHOOSER_RESULTCODE) {
            // A file-chooser result with no pending callback is dropped.
            if (null == mUploadMessage)
                return;
            // A cancelled or empty result gives a null Uri, which tells the page that nothing was
            // chosen.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
                    : intent.getData();
            if (Build.VERSION.SDK_INT >= 21) {
                // On API 21+ the callback expects a Uri[], which parseResult builds from the
                // result code and intent.
                mUploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            } else {
                mUploadMessage.onReceiveValue(result);
            }
            // Clearing the callback lets the next chooser request start fresh.
            mUploadMessage = null;
        }
    }

    /**
     * Request code used to start the scan activity and to recognize its result.
     */
    public static final int REQUEST_CODE = 10009;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible the page is reloaded and every handler registered
        // again.
        if (!hidden){
            initWebView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.huiben_fragment;
    }

    /**
     * Gives the page native alert dialogs and file picking; every file-chooser path stores its
     * callback in mUploadMessage for onActivityResult.
     */
    public class WebChromeClientImpl extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
        {
            // The dialog only displays the message; its button has no listener.
            AlertDialog.Builder b2 = new AlertDialog.Builder(view.getContext()) ;
            b2.setTitle("提示").setMessage(message).setPositiveButton("确定", null);
            b2.setCancelable(false);
            b2.create().show();
            // The alert is confirmed at once, so the page's script carries on without waiting for
            // the dialog to close.
            result.confirm();
            return true;
        }

        //3.0+
        protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            // The chooser is limited to images whatever acceptType asks for, and its result is
            // delivered through onActivityResult.
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"),
                    FILECHOOSER_RESULTCODE);
        }

        //5.0+
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // An earlier unanswered callback is answered with null first, since the WebView
            // expects every chooser callback to be completed.
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            mUploadMessage = filePathCallback;

            // On this path the intent comes from the page's own chooser parameters, not the fixed
            // image filter used by the openFileChooser variants.
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, FILECHOOSER_RESULTCODE);
            } catch (ActivityNotFoundException e) {
                // If no activity can handle the intent, the stored callback is cleared and false
                // returned, leaving the WebView to treat the request as not handled.
                mUploadMessage = null;
                Toast.makeText(_mActivity, "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                return false;
            }
            return true;
        }

        //4.1+
        public void openFileChooser(ValueCallback<Uri>  valueCallback, String acceptType, String capture) {
            // Same image-only flow as the other openFileChooser variants, reached through the
            // signature with a capture argument.
            mUploadMessage = valueCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        /**
         * Variant taking only the callback; it uses the same image-only chooser and result path.
         */
        protected void openFileChooser(ValueCallback<Uri>  valueCallback) {
            mUploadMessage = valueCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);

        }
    }

    private String setXMfenxiangURL(String channel,String yhkChannel,String nickname,String headimg,String phone) {
        // Values are joined as they are, without URL encoding, into a query string starting with
        // "?", e.g. channel "a" and phone "1" give "?channel=a&...&phone=1".
        String url = "?channel=" + channel +
                "&yhkChannel=" + yhkChannel+
                "&nickname=" + nickname+
                "&headimg=" + headimg+
                "&phone=" + phone;
        return url;
    }

    /**
     * Posts a webpage share straight to the platform whose name the OnekeyShare callback passed
     * in, using the launcher icon as the image.
     */
    public void share(String name,String url,String title,String describe) {


        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(describe);
        sp.setShareType(Platform.SHARE_WEBPAGE);

        // The same URL is set as url, site URL and title URL.
        sp.setUrl(url);
        sp.setSiteUrl(url);
        sp.setTitleUrl(url);
        sp.setImageData(BitmapFactory.decodeResource(_mActivity.getResources(), R.drawable.ic_launcher));

        // The platform is looked up by the name given by the share panel.
        Platform platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });

        // The outcome reaches the listener set just above, whose methods are all empty.
        platform.share(sp);

    }
    @SuppressLint("NewApi")
    public boolean requestPermission(String... permissions){
        // When all permissions are already granted, true is returned without asking.
        if(checkPremission(permissions)){
            return true;
        }
        ActivityCompat.requestPermissions(_mActivity,permissions,114);
        // After the request the permissions are checked again, and true is returned only if all of
        // them now pass.
        if(checkPremission(permissions)){
            return true;
        }
        return false;
    }

    @SuppressLint("NewApi")
    public boolean checkPremission(String... permissions){
        // All-or-nothing: one denied permission makes the result false, and an empty list returns
        // true.
        boolean result=true;
        PackageManager pm=_mActivity.getPackageManager();
        for(String permission:permissions){
            if(pm.checkPermission(permission,_mActivity.getPackageName())==PackageManager.PERMISSION_DENIED){
                result=false;
            }
        }
        return result;
    }
}
