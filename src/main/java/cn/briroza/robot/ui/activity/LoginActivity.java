/*
 * Drives the sign-in screen. createViewBinding first sends a stored account that has no phone
 * number to BindPhoneActivity; otherwise it asks once for agreement to the protocol. The login
 * button checks the fields and posts the credentials, device details and stored location to
 * Const.URL_LOGIN. On success the result is persisted, the account id and device switches are
 * copied into App and StatusUtil, and MainActivity opens. WeChat sign-in instead stores the open
 * id and platform name in prefs and hands over to BindPhoneandinfoActivity, and the other buttons
 * only open the register, code-login and reset screens.
 */
package cn.briroza.robot.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.App;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.ActivityLoginBinding;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.ui.MainActivity;
import cn.briroza.robot.ui.dialog.DialogProtocol;
import cn.briroza.robot.utils.StatusUtil;
import cn.briroza.robot.utils.Toolutils;
import cn.briroza.xframework.core.common.assist.Toastor;
import cn.briroza.xframework.core.common.http.DefaultResponseListener;
import cn.briroza.xframework.core.common.http.EntityRequest;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.utils.PackageUtil;
import cn.briroza.xframework.core.common.utils.TelephoneUtil;
import cn.finalteam.toolsfinal.coder.MD5Coder;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yanzhenjie.nohttp.NoHttp;

import java.util.HashMap;

/**
 * 登录: phone and password, or WeChat; the way to register and reset the password. The user
 * agreement and privacy terms are accepted once, before first use.
 */
public class LoginActivity extends BasicActivity<ActivityLoginBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void createViewBinding() {
        mViewDataBinding.setClickListener(this);
        LoginInfoBean stored = APPDataPersistent.getInstance().getLoginInfoBean();
        // A stored login without a mobile number goes straight to phone binding, and this screen
        // closes without showing the protocol dialog.
        if (stored.hasLogin() && stored.getMobile() == null) {
            startActivity(new Intent(this, BindPhoneActivity.class));
            finish();
        } else if (!(Boolean) SharedPreferencesUtils.getParam(this, "agreeprotocol", false)) {
            new DialogProtocol(this, new DialogProtocol.backlisten() {
                @Override
                public void yes() {
                    SharedPreferencesUtils.setParam(LoginActivity.this, "agreeprotocol", true);
                }

                @Override
                public void no() {
                    finish();
                }
            }).show();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.login:
                // An empty mobile is checked before the password. The password only needs 6 or
                // more characters; nothing else is validated here.
                if (TextUtils.isEmpty(mViewDataBinding.mobile.getText().toString())) {
                    new Toastor(this).showSingletonToast(getString(R.string.phoneisnull));
                } else if (mViewDataBinding.password.getText().length() < 6) {
                    new Toastor(this).showToast(getString(R.string.password6));
                } else {
                    login();
                }
                break;
            case R.id.register:
                startActivity(new Intent(this, RegisteronlyActivity.class));
                break;
            case R.id.code_login:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.forget:
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;
            case R.id.wechat:
                wechatLogin();
                break;
            default:
                break;
        }
    }

    /** As RegisterLogic.login: URL_LOGIN, then the login is kept and the main screen opens. */
    private void login() {
        final QMUITipDialog dialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.loginloading))
                .create();
        dialog.show();
        // Emptying the WeChat open id and platform keeps an earlier WeChat attempt's values out of
        // later code that reads these prefs.
        SharedPreferencesUtils.setParam(this, "oth", "");
        SharedPreferencesUtils.setParam(this, "logintype", "");
        String mobile = mViewDataBinding.mobile.getText().toString();
        String imei = TelephoneUtil.getIMEI(this);
        // When no IMEI can be read, the phone number is sent in its place. For example, mobile
        // 13800000000 with no IMEI sends imei=13800000000.
        if (imei == null || imei.equals("")) {
            imei = mobile;
        }
        EntityRequest<LoginInfoBean> request = new EntityRequest<>(Const.URL_LOGIN, LoginInfoBean.class);
        request.add("mobile", mobile);
        // The password is never sent as typed: a fixed suffix is appended and the result is
        // MD5-hashed.
        request.add("password", MD5Coder.getMD5Code(mViewDataBinding.password.getText().toString() + "PASSWORD_SALT_PLACEHOLDER"));
        request.add("clientVersion", PackageUtil.getAppVersionName(this));
        request.add("osVersion", Build.VERSION.SDK_INT);
        request.add("imei", imei);
        request.add("model", Build.MODEL);
        request.add("channelId", "1001-3001-3001");
        request.add("os_token", "123");
        request.add("os", "android");
        // Each pair is the request key followed by the prefs key, so "area" is sent from the
        // "district" pref and "address" from "addr". A pref that was never saved sends an empty
        // string.
        for (String[] place : new String[][]{{"province", "province"}, {"city", "city"}, {"area", "district"},
                {"address", "addr"}, {"latitude", "latitude"}, {"longitude", "longitude"}}) {
            request.add(place[0], (String) SharedPreferencesUtils.getParam(this, place[1], ""));
        }
        NoHttp.getRequestQueueInstance().add(0, request, new DefaultResponseListener<>(request, new ResponseListener<LoginInfoBean>() {
            @Override
            public void onSucceed(int what, Result<LoginInfoBean> result) {
                super.onSucceed(what, result);
                // The loading dialog is dismissed on both the success and failure paths.
                dialog.dismiss();
                // The fields used below are read back from APPDataPersistent after storing, not
                // taken from the response object directly.
                APPDataPersistent.getInstance().setLoginInfoBean(result.getResult());
                LoginInfoBean bean = APPDataPersistent.getInstance().getLoginInfoBean();
                App.sSelfAccountID = bean.getUid();
                // Without a bound device the StatusUtil switches keep whatever values they had.
                // Boolean.TRUE.equals turns a null switch into false.
                if (bean.getDevice() != null) {
                    StatusUtil.appLearnRecordEnable = Boolean.TRUE.equals(bean.getDevice().getAppLearnRecordEnable());
                    StatusUtil.appControlEnable = Boolean.TRUE.equals(bean.getDevice().getAppControlEnable());
                }
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                Toolutils.islogin = true;
                finish();
            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                dialog.dismiss();
                // Failures whose message holds this phrase are dropped silently; all others are
                // shown as a toast.
                if (!message.contains("请求参数空指针错误")) {
                    new Toastor(LoginActivity.this).showSingletonToast(message);
                }
            }
        }));
    }

    /**
     * Signs in with WeChat; its open id and platform go to the prefs "oth" and "logintype" that
     * BindPhoneandinfoLogic sends, and the account gets its phone and profile there.
     */
    private void wechatLogin() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // String.valueOf stores the text "null" if the response carries no openid.
                SharedPreferencesUtils.setParam(LoginActivity.this, "oth", String.valueOf(res.get("openid")));
                SharedPreferencesUtils.setParam(LoginActivity.this, "logintype", platform.getName());
                startActivity(new Intent(LoginActivity.this, BindPhoneandinfoActivity.class));
                finish();
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                new Toastor(LoginActivity.this).showSingletonToast(getString(R.string.wechatfailed));
            }

            @Override
            public void onCancel(Platform platform, int action) {
                new Toastor(LoginActivity.this).showSingletonToast(getString(R.string.wechatcancel));
            }
        });
        // showUser with null starts authorisation for the user's own profile, and the result
        // arrives in the listener set above.
        wechat.showUser(null);
    }
}
