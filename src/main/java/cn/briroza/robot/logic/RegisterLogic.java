/*
 * Drives the registration screen: it requests an SMS verification code, registers or resets the
 * account with the mobile number, MD5-hashed password and code, and then logs in. A code can be
 * requested through the form-style sendValidCode or the signed JSON sendcode. Both disable the
 * code button, and on success they restart the one-second countdown in mHandle that re-enables it.
 * comfirm falls back to Resetaccount when registration fails, and both call login on success.
 * login stores the returned account data in a persistent singleton and static flags, opens
 * MainActivity and finishes this activity.
 */
package cn.briroza.robot.logic;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.finalteam.toolsfinal.coder.MD5Coder;
import cn.briroza.robot.R;
import cn.briroza.robot.common.App;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.ActivityRegisterBinding;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.NettyManager;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.ui.MainActivity;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestData;
import cn.briroza.robot.utils.StatusUtil;
import cn.briroza.robot.utils.Toolutils;
import cn.briroza.xframework.core.common.assist.Toastor;
import cn.briroza.xframework.core.common.http.EntityRequest;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;
import cn.briroza.xframework.core.common.utils.PackageUtil;
import cn.briroza.xframework.core.common.utils.SignUtil;
import cn.briroza.xframework.core.common.utils.TelephoneUtil;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterLogic extends
        BasicLogic<ActivityRegisterBinding> {
    /**
     * Seconds left in the code-button countdown; each successful send resets it to 60 before the
     * first message.
     */
    private int smsTimes = 60;

    /**
     * Each message shows the current value, decrements it and re-posts itself one second later.
     * Starting from 60, the button shows 60s down to 2s. At value 1, the same pass replaces the 1s
     * label with the original text and makes the button clickable again, with white text (-1 is
     * opaque white as an ARGB int) and the banyuan background.
     */
    private Handler mHandle = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (smsTimes > 0) {
                mDataBinding.getVerifyCode.setText((smsTimes--) + "s");
            }
            if (smsTimes <= 0) {
                mDataBinding.getVerifyCode.setText(mActivity.getString(R.string.huoqu));
                mDataBinding.getVerifyCode.setClickable(true);
                mDataBinding.getVerifyCode.setTextColor(-1);
                mDataBinding.getVerifyCode.setBackground(mActivity.getDrawable(R.drawable.banyuan));
            } else {
                mHandle.sendEmptyMessageDelayed(0, 1000);

            }
        }
    };


    public RegisterLogic(Activity activity, ActivityRegisterBinding viewDataBinding) {
        super(activity, viewDataBinding);
    }


    public void comfirm() {

        StringReqeust stringReqeust = new StringReqeust(Const.USER_REGISTER);
        String mobile2 = mDataBinding.mobile.getText().toString();
        LogUtil.debug("mobile" + mobile2);

        stringReqeust.add("mobile", mobile2);

        // The typed password plus a fixed suffix is MD5-hashed; Resetaccount and login use the
        // same suffix, so all three send matching hashes.
        stringReqeust.add("password", MD5Coder.getMD5Code(mDataBinding.password.getText().toString() + "PASSWORD_SALT_PLACEHOLDER"));

        stringReqeust.add("code", mDataBinding.verifyCodeEt.getText().toString());

        // Every request here sends the same channel id, and sendcode also includes it in its
        // signature.
        stringReqeust.add("channelId", "1001-3001-3001");

        execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> stringResult) {
                super.onSucceed(what, stringResult);
                new Toastor(mActivity).showToast("注册成功");
                // A successful registration goes straight to login with the same form fields.
                login();


            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                // A failed registration is retried as an account reset with identical fields; the
                // registration failure message itself is not shown here.
                Resetaccount();

            }
        });

    }

    public void sendValidCode(String mobile) {
        QMUITipDialog gettingdialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(mActivity.getString(R.string.getvalidcode))
                .create();
        gettingdialog.show();
        // The button stays disabled so repeated taps can't send several requests; only the failure
        // path or the end of the countdown re-enables it.
        mDataBinding.getVerifyCode.setClickable(false);
        StringReqeust stringReqeust = new StringReqeust(Const.URL_SENDVALIDCODE);
        stringReqeust.add("mobile", mobile);
        stringReqeust.add("channelId", "1001-3001-3001");
        execute(stringReqeust, new ResponseListener() {
            @Override
            public void onSucceed(int what, Result result) {
                super.onSucceed(what, result);
                gettingdialog.dismiss();
                smsTimes = 60;
                // Starts the countdown, which the handler then keeps re-posting every second.
                mHandle.sendEmptyMessage(0);
            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                gettingdialog.dismiss();
                new Toastor(mActivity).showSingletonToast(message);
                mDataBinding.getVerifyCode.setClickable(true);

            }
        });

    }


    public void Resetaccount() {

        StringReqeust stringReqeust = new StringReqeust(Const.USER_RESETACCOUNT);
        String mobile2 = mDataBinding.mobile.getText().toString();
        LogUtil.debug("mobile" + mobile2);
        stringReqeust.add("mobile", mobile2);
        stringReqeust.add("password", MD5Coder.getMD5Code(mDataBinding.password.getText().toString() + "PASSWORD_SALT_PLACEHOLDER"));
        stringReqeust.add("code", mDataBinding.verifyCodeEt.getText().toString());
        stringReqeust.add("channelId", "1001-3001-3001");
        execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> result) {
                super.onSucceed(what, result);
                new Toastor(mActivity).showToast("重置成功");

                login();
            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                Log.d("fff", "what" + what);
                // Unlike comfirm, a reset failure ends the chain and only shows the server
                // message.
                new Toastor(mActivity).showSingletonToast(message);


            }
        });
    }

    public void login() {
        QMUITipDialog loginingdialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(mActivity.getString(R.string.loginloading))
                .create();
        loginingdialog.show();
        // Clears the stored oth and logintype values before this mobile login.
        SharedPreferencesUtils.setParam(mActivity, "oth", "");
        SharedPreferencesUtils.setParam(mActivity, "logintype", "");
        String mobile2 = mDataBinding.mobile.getText().toString();
        String varifyCode = mDataBinding.verifyCodeEt.getText().toString();
        String province = (String) SharedPreferencesUtils.getParam(mActivity, "province", "");
        String city = (String) SharedPreferencesUtils.getParam(mActivity, "city", "");
        String district = (String) SharedPreferencesUtils.getParam(mActivity, "district", "");
        String addr = (String) SharedPreferencesUtils.getParam(mActivity, "addr", "");
        String latitude = (String) SharedPreferencesUtils.getParam(mActivity, "latitude", "");
        String longitude = (String) SharedPreferencesUtils.getParam(mActivity, "longitude", "");

        EntityRequest<LoginInfoBean> entityRequest = new EntityRequest<LoginInfoBean>(Const.URL_LOGIN, LoginInfoBean.class);
        String imei = TelephoneUtil.getIMEI(mActivity);
        // Devices that report no IMEI send the mobile number in its place; sendcode uses the same
        // fallback.
        if (imei == null || imei.equals("")) {
            imei = mobile2;
        }
        entityRequest.add("mobile", mobile2);
        entityRequest.add("password", MD5Coder.getMD5Code(mDataBinding.password.getText().toString() + "PASSWORD_SALT_PLACEHOLDER"));
        entityRequest.add("clientVersion", PackageUtil.getAppVersionName(mActivity));
        entityRequest.add("osVersion", Build.VERSION.SDK_INT);
        entityRequest.add("imei", imei);

        entityRequest.add("model", Build.MODEL);
        entityRequest.add("channelId", "1001-3001-3001");
        entityRequest.add("os_token", "123");
        entityRequest.add("os", "android");
        // Location fields, read from preferences with empty defaults, are added as a group only
        // when addr is not null.
        if (addr != null) {
            entityRequest.add("province", province);
            entityRequest.add("city", city);
            entityRequest.add("area", district);
            entityRequest.add("address", addr);
            entityRequest.add("latitude", latitude);
            entityRequest.add("longitude", longitude);
        }


        execute(entityRequest, new ResponseListener<LoginInfoBean>() {
            @Override
            public void onSucceed(int what, Result<LoginInfoBean> result) {
                super.onSucceed(what, result);
                cn.briroza.xframework.core.android.log.Log.i("LoginSuccess:" + result.getResult());

                loginingdialog.dismiss();
                // The result is stored first because the lines below read the uid and device flags
                // back from the persistent singleton.
                APPDataPersistent.getInstance().setLoginInfoBean(result.getResult());
                if (NettyManager.getmInstance() == null) {
                    LogUtil.debug("NettyManager.getmInstance()==null");
                }
                App.sSelfAccountID = APPDataPersistent.getInstance().getLoginInfoBean().getUid();
                // Device flags change only when the result carries a device; otherwise StatusUtil
                // keeps its previous values.
                if (APPDataPersistent.getInstance().getLoginInfoBean().getDevice() != null) {
                    StatusUtil.appLearnRecordEnable = APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getAppLearnRecordEnable();

                    StatusUtil.appControlEnable = APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getAppControlEnable();
                }
                LogUtil.debug("appLearnRecordEnable1 " + StatusUtil.appLearnRecordEnable);

                // MainActivity is started before this activity finishes, and islogin is set
                // between the two steps.
                mActivity.startActivity(new Intent(mActivity, MainActivity.class));

                Toolutils.islogin = true;
                mActivity.finish();


            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                // Failures whose message contains this exact server text close without a toast;
                // all other messages are shown.
                if (!message.contains("请求参数空指针错误")) {
                    new Toastor(mActivity).showSingletonToast(message);
                }
                loginingdialog.dismiss();



            }
        });

    }


    /**
     * Signed variant of sendValidCode: posts a JSON body to Const.SEND_CODE and attaches a sign
     * built from the request fields together with Const.CODEKEY, which enters only the signed
     * string, never the body.
     */
    public void sendcode(String mobile) {

        QMUITipDialog gettingdialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(mActivity.getString(R.string.getvalidcode))
                .create();
        gettingdialog.show();


        mDataBinding.getVerifyCode.setClickable(false);




        String key = Const.CODEKEY;
        String client = "2";
        String contenttype = "1";
        // The same timestamp value goes into the signed string and into the request call, so the
        // two must stay equal.
        String timestamp = "" + System.currentTimeMillis();
        final JSONObject parent = new JSONObject();
        String IMEI = TelephoneUtil.getIMEI(mActivity);
        if (IMEI == null || IMEI.equals("")) {
            IMEI = mobile;
        }
        try {
            // The JSON body carries client and contentType as numbers, while the signed string
            // uses their text forms 2 and 1.
            parent.put("imei", IMEI)
                    .put("client", 2)
                    .put("mobile", mobile)
                    .put("contentType", 1)
                    .put("channelId", "1001-3001-3001");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.debug("sendcode" + parent.toString());
        // Fields are joined with & in a fixed order: IMEI, client, key, mobile, timestamp,
        // contentType and channel id. For IMEI A and mobile M this reads
        // A&2&key&M&timestamp&1&1001-3001-3001. Changing the order or any value changes the sign.
        String totalcode = IMEI + "&" + client + "&" + key + "&" + mobile + "&" + timestamp + "&" + contenttype + "&" + "1001-3001-3001";
        final String sign = SignUtil.getSign(totalcode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parent.toString());
        RequestData.OKHttpPostJson(Const.SEND_CODE, timestamp, sign, body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject json) {
                gettingdialog.dismiss();
                smsTimes = 60;
                mHandle.sendEmptyMessage(0);
            }

            @Override
            public void onFailure(JSONObject json) {
                gettingdialog.dismiss();
                // A failure shows a fixed text instead of any server message, and the button
                // becomes clickable again.
                new Toastor(mActivity).showSingletonToast("error");

                mDataBinding.getVerifyCode.setClickable(true);
            }
        });
    }


}
