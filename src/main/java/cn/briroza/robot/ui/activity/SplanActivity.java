/*
 * Runs the splash screen. onCreate requests an advert setting and stores its url, makes the status
 * bar transparent, shows the splash layout, and posts a message that after 2000 ms opens
 * LoginActivity or MainActivity based on the persisted login info. jump() and jumpWhenCanClick()
 * make the same choice. jumpWhenCanClick() works with onResume and onPause through
 * canJumpImmediately, so a jump asked for while the screen is paused waits until it resumes. Back
 * and home keys are consumed, and uploadlog posts a request type and the app version to the splash
 * log endpoint.
 */
package cn.briroza.robot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.ui.MainActivity;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestData;
import cn.briroza.xframework.core.common.utils.PackageUtil;

import com.gyf.immersionbar.ImmersionBar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SplanActivity extends AppCompatActivity {


    ImageView splan;

    TextView skip;

    private FrameLayout adsParent;

    /**
     * Any message triggers the jump: the user goes to LoginActivity when not logged in or without
     * a mobile number, and to MainActivity otherwise; finish() takes the splash off the back
     * stack.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoginInfoBean bean = APPDataPersistent.getInstance().getLoginInfoBean();
            Intent intent;
            if (!bean.hasLogin() || bean.getMobile() == null) {
                intent = new Intent(SplanActivity.this, LoginActivity.class);
            } else {
                intent = new Intent(SplanActivity.this, MainActivity.class);
            }
            SplanActivity.this.startActivity(intent);
            SplanActivity.this.finish();
        }
    };
    /**
     * True while the screen may navigate at once; it starts false, onResume sets it true and
     * onPause sets it false.
     */
    public boolean canJumpImmediately = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        APPDataPersistent.getInstance().getLoginInfoBean();
        getadvert();
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .init(); // 必须调用方可生效
        setContentView(R.layout.activity_splan);
        findViewById(R.id.splan);

        adsParent = (FrameLayout) this.findViewById(R.id.adsFl);
        // This 2000 ms delay is how long the splash waits before the handler picks the next
        // screen.
        mHandler.sendEmptyMessageDelayed(0, 2000);
    }


    public void jump() {
        LoginInfoBean bean = APPDataPersistent.getInstance().getLoginInfoBean();
        Intent intent;
        if (!bean.hasLogin() || bean.getMobile() == null) {
            intent = new Intent(this, LoginActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        this.startActivity(intent);
        this.finish();
    }

    /**
     * Example: with the flag false, a first call only sets it to true; a later call while it is
     * still true starts the next screen and finishes the splash.
     */
    private void jumpWhenCanClick() {
        Log.d("AdHubsDemo", "jumpWhenCanClick canJumpImmediately== " + canJumpImmediately);
        if (canJumpImmediately) {
            LoginInfoBean bean = APPDataPersistent.getInstance().getLoginInfoBean();
            Intent intent;
            if (!bean.hasLogin() || bean.getMobile() == null) {
                intent = new Intent(this, LoginActivity.class);
            } else {
                intent = new Intent(this, MainActivity.class);
            }
            this.startActivity(intent);
            this.finish();
        } else {
            canJumpImmediately = true;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("AdHubsDemo", "onResume canJumpImmediately== " + canJumpImmediately);
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        canJumpImmediately = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("AdHubsDemo", "onPause canJumpImmediately== " + canJumpImmediately);
        canJumpImmediately = false;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * On success, data.url is stored under "Closeadvert" with SharedPreferencesUtils, replacing
     * any earlier value; a response without data leaves the stored value unchanged, and a failure
     * is only logged.
     */
    public void getadvert() {
        String token = "" + System.currentTimeMillis();
        JSONObject bodyjson = new JSONObject();
        String urlRequest = Const.USERAGREEMENT;
        try {
            bodyjson.put("key", "baby-advert-config");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                bodyjson.toString());

        RequestData.OKHttpPostJson(urlRequest, token, "", body, new RequestData.CallBackResult() {

            @Override
            public void onSuccess(JSONObject retObj) {
                LogUtil.debug("getadvert onSuccess" + retObj.toString());

                JSONObject data = retObj.optJSONObject("data");
                if (data != null) {
                    String url = data.optString("url");
                    SharedPreferencesUtils.setParam(SplanActivity.this, "Closeadvert", url);

                }
            }

            @Override
            public void onFailure(JSONObject retObj) {
                LogUtil.debug("getadvert failed" + retObj.toString());

            }
        });

    }

    /**
     * Sends reqType as given, together with os "android" and the app's version name from
     * PackageUtil.
     */
    public void uploadlog(final int reqType) {

        LogUtil.debug("uploadlog " + reqType);
        String token = "" + System.currentTimeMillis();
        JSONObject bodyjson = new JSONObject();
        String urlRequest = Const.UPLOADSPLASHLOG;
        try {
            bodyjson.put("os", "android");
            bodyjson.put("reqType", reqType);
            bodyjson.put("vcode", PackageUtil.getAppVersionName(SplanActivity.this));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                bodyjson.toString());

        RequestData.OKHttpPostJson(urlRequest, token, "", body, new RequestData.CallBackResult() {

            @Override
            public void onSuccess(JSONObject retObj) {
                LogUtil.debug("uploadlog onSuccess" + retObj.toString());

                retObj.optJSONObject("data");
            }

            @Override
            public void onFailure(JSONObject retObj) {
                LogUtil.debug("uploadlog failed" + retObj.toString());

            }
        });

    }

}
