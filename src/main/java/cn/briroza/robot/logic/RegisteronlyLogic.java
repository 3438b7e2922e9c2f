/*
 * Drives a sign-up and password-reset screen: it reads the phone, password, verification code,
 * nickname, gender and age from the bound views, checks them and posts them to the server.
 * Verification codes can be requested two ways: as a plain form request, or as a signed JSON post.
 * When a request succeeds, a 60-second countdown runs on the code button through a Handler that
 * keeps rescheduling itself. Registration and reset both end by calling login, which posts the
 * credentials plus cached device and location data, stores the returned login info in shared
 * singletons and replaces this activity with MainActivity. The gender code set by the two check
 * listeners must be nonzero before comfirm sends anything.
 */
package cn.briroza.robot.logic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.CompoundButton;
import android.widget.Toast;

import cn.finalteam.toolsfinal.coder.MD5Coder;
import cn.briroza.robot.R;
import cn.briroza.robot.common.App;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.ActivityRegisteronlyBinding;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.NettyManager;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.ui.MainActivity;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestData;
import cn.briroza.robot.utils.StatusUtil;
import cn.briroza.robot.utils.Toolutils;
import cn.briroza.xframework.core.android.log.Log;
import cn.briroza.xframework.core.common.assist.Toastor;
import cn.briroza.xframework.core.common.http.EntityRequest;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;
import cn.briroza.xframework.core.common.utils.PackageUtil;
import cn.briroza.xframework.core.common.utils.SignUtil;
import cn.briroza.xframework.core.common.utils.TelephoneUtil;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The methods read the text fields from the binding at call time instead of caching them; the only
 * exception is the phone passed into the two code senders.
 */
public class RegisteronlyLogic extends BasicLogic<ActivityRegisteronlyBinding> {

    /**
     * Shared static formatter that turns the computed birth instant into a year-month-day string
     * for the registration body, using the device's default time zone.
     */
    public static SimpleDateFormat Y_M_D = new SimpleDateFormat("yyyy-MM-dd");

    public RegisteronlyLogic(Activity activity, ActivityRegisteronlyBinding dataBinding) {
        super(activity, dataBinding);


        // Makes the two check boxes act as a radio pair: checking one records its gender code and
        // unchecks the other. Unchecking the other box fires its listener with false, which is
        // ignored, so the calls do not loop. Re-checking a box that is already checked changes no
        // state and fires no callback.
        mDataBinding.boyIcon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {// 单选按钮被选中
                    msgsex = 1;
                    mDataBinding.boyIcon.setChecked(true);
                    mDataBinding.girlIcon.setChecked(false);
                }

            }
        });


        // Mirror of the boy listener, with code 2. A box being unchecked never resets msgsex, so
        // the last checked gender stays recorded.
        mDataBinding.girlIcon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {// 单选按钮被选中
                    msgsex = 2;
                    mDataBinding.boyIcon.setChecked(false);
                    mDataBinding.girlIcon.setChecked(true);
                }

            }
        });

    }



    /**
     * Seconds left on the code button. It is reset to 60 before each countdown starts and
     * decremented once per handler message.
     */
    private int smsTimes = 60;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * this object. Each message shows the current count and then decrements it: the first shows
     * "60s" and leaves 59. The message that shows "1s" drops the count to 0 and, in the same call,
     * restores the button label, colour, background and clickability, about 59 seconds after the
     * start.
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
                mDataBinding.getVerifyCode.setTextColor(Color.WHITE);
                mDataBinding.getVerifyCode.setBackground(mActivity.getDrawable(R.drawable.banyuan));
                return;
            }
            // Reschedules itself one second later; the chain stops only at the return above, which
            // is also where the button becomes clickable again.
            mHandle.sendEmptyMessageDelayed(0, 1000);
        }
    };


    /**
     * Gender code: 0 means none chosen yet, 1 comes from boyIcon and 2 from girlIcon; it is sent
     * as "sex".
     */
    int msgsex = 0;
    /**
     * Holds the text of tvBirth, which comfirm treats as an age in whole years.
     */
    String msgbrith = "";
    String msgname = "";


    /**
     * Registers an account. It checks nickname, gender and age in that order and stops at the
     * first failure with a toast. It then builds a JSON body and a signature over the same inputs
     * and posts them. A successful response triggers login with the same phone and password.
     */
    public void comfirm() {

        // Read once so the same value goes into both the signature source and the request; two
        // separate reads could differ.
        String timestamp = System.currentTimeMillis() + "";


        String account = mDataBinding.mobile.getText().toString();


        // When no device id is available, the phone number is sent as imei instead.
        String imei = TelephoneUtil.getIMEI(mActivity);
        if (imei == null || imei.equals("")) {
            imei = account;
        }



        msgname = mDataBinding.tvName.getText().toString();

        msgbrith = mDataBinding.tvBirth.getText().toString();



        if(msgname.equals(""))
        {
            Toast.makeText(mActivity,"请填写昵称",Toast.LENGTH_LONG).show();
            return;
        }
        if(msgsex == 0)
        {
            Toast.makeText(mActivity,"请选择性别",Toast.LENGTH_LONG).show();
            return;
        }
        if(msgbrith.equals(""))
        {
            Toast.makeText(mActivity,"请填写生日",Toast.LENGTH_LONG).show();
            return;
        }

        // The bounds are inclusive: 1 and 99 pass, while 0 and 100 are rejected.
        if(Integer.parseInt(msgbrith) > 99 || Integer.parseInt(msgbrith) < 1)
        {
            Toast.makeText(mActivity,"年龄范围1-99",Toast.LENGTH_LONG).show();
            return;
        }

        // The entered value is an age in years; derive an approximate birthday from it
        long currentTime = System.currentTimeMillis();
        long year = Long.parseLong(msgbrith);
        // Because year is a long, the product is computed in long arithmetic. For an age of 30 it
        // is 30 × 31,536,000,000 = 946,080,000,000 ms. Leap days are not counted, so the result
        // lands a few days after the exact anniversary, about 7 days for 30 years.
        long birthTime = currentTime - year * 365 *24*60*60*1000;
        String birthday = Y_M_D.format(new Date(birthTime));


        JSONObject jsonObject = new JSONObject();
        try {
            // The password is never sent as typed: it is concatenated with a fixed suffix and
            // MD5-hashed. The signature source below recomputes the same hash, and also repeats
            // accountType 1 and the channel id, so these values must stay in step with the body.
            jsonObject.put("account", account).put("verifiCode", mDataBinding.verifyCodeEt.getText().toString()).put("accountType", 1)
                    .put("password", MD5Coder.getMD5Code(mDataBinding.password.getText().toString() + "PASSWORD_SALT_PLACEHOLDER")).put("channelId", "1001-3001-3001").put("imei", imei)
                    .put("os", "android").put("sex", msgsex)
                    .put("nickname", msgname).put("birthday", birthday);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Signature source: account&accountType&md5(password+salt)&verifiCode&key&channelId&timestamp
        String sourString = account+"&"+1+"&"+ MD5Coder.getMD5Code(mDataBinding.password.getText().toString() + "PASSWORD_SALT_PLACEHOLDER") +"&"+mDataBinding.verifyCodeEt.getText().toString()+"&"+Const.FORMALKEY+"&"+"1001-3001-3001"+"&"+timestamp;


        // Since the signature is built from the same inputs as the body, any change to a body
        // value must be mirrored in sourString.
        String sign = SignUtil.getSign(sourString);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body;
        body = RequestBody.create(JSON, jsonObject.toString());


        // The timestamp and sign travel alongside the body, which is the JSON text sent with a
        // UTF-8 JSON media type.
        RequestData.OKHttpPostJson(Const.ACCOUNTREGISTER, timestamp, sign, body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                response.optJSONObject("data");
                new Toastor(mActivity).showToast("注册成功");

                // Registration success leads straight into login, which reads the phone and
                // password fields again, so they must still hold the registered values.
                login();
            }

            @Override
            public void onFailure(JSONObject response) {
                // Failure shows a fixed message, and none of the response content is shown.
                new Toastor(mActivity).showSingletonToast("注册失败");
            }
        });
    }

    /**
     * Requests a verification code with a form-style request. It shows a loading dialog and
     * disables the code button until the server answers. On success the countdown starts; on
     * failure the server's message is shown and the button is enabled again right away.
     */
    public void sendValidCode(String phone) {

        final QMUITipDialog dialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(mActivity.getString(R.string.getvalidcode))
                .create();
        dialog.show();
        mDataBinding.getVerifyCode.setClickable(false);

        StringReqeust request = new StringReqeust(Const.URL_SENDVALIDCODE);
        request.add("mobile", phone);
        request.add("channelId", "1001-3001-3001");
        execute(request, new ResponseListener() {
            @Override
            public void onSucceed(int what, Result result) {
                super.onSucceed(what, result);
                dialog.dismiss();
                //倒计时
                smsTimes = 60;
                // Starts the countdown chain immediately rather than after a delay, so "60s"
                // appears at once.
                mHandle.sendEmptyMessage(0);
            }

            @Override
            public void onFailed(int what, String result) {
                super.onFailed(what, result);
                dialog.dismiss();

                new Toastor(mActivity).showSingletonToast(result);
                mDataBinding.getVerifyCode.setClickable(true);
            }
        });
    }


    /**
     * Resets the password for the phone in the mobile field using the typed code. The new password
     * is hashed the same way as in registration and login, and on success the user is logged in
     * with it.
     */
    public void Resetaccount() {
        StringReqeust request = new StringReqeust(Const.USER_RESETACCOUNT);
        String mobile = mDataBinding.mobile.getText().toString();

        LogUtil.debug("mobile" + mobile);
        request.add("mobile", mobile);
        request.add("password", MD5Coder.getMD5Code(mDataBinding.password.getText().toString() + "PASSWORD_SALT_PLACEHOLDER"));
        request.add("code", mDataBinding.verifyCodeEt.getText().toString());
        request.add("channelId", "1001-3001-3001");

        execute(request, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> result) {
                super.onSucceed(what, result);
                new Toastor(mActivity).showToast("重置成功");
                login();

            }

            @Override
            public void onFailed(int what, String result) {
                super.onFailed(what, result);

                new Toastor(mActivity).showSingletonToast(result);
            }
        });
    }

    /**
     * Signs in with the phone and password fields. It first clears the stored "oth" and
     * "logintype" preferences. When addr is not null, it adds the province, city, area, address
     * and coordinates cached in preferences. As elsewhere, imei falls back to the phone.
     */
    public void login() {
        final QMUITipDialog dialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(mActivity.getString(R.string.loginloading))
                .create();
        dialog.show();

        SharedPreferencesUtils.setParam(mActivity, "oth", "");
        SharedPreferencesUtils.setParam(mActivity, "logintype", "");
        String mobile = mDataBinding.mobile.getText().toString();
        mDataBinding.verifyCodeEt.getText().toString();


        String add_province = (String) SharedPreferencesUtils.getParam(mActivity, "province", "");
        String add_city = (String) SharedPreferencesUtils.getParam(mActivity, "city", "");
        String add_area = (String) SharedPreferencesUtils.getParam(mActivity, "district", "");

        String addr = (String) SharedPreferencesUtils.getParam(mActivity, "addr", "");

        String latitude = (String) SharedPreferencesUtils.getParam(mActivity, "latitude", "");
        String longitude = (String) SharedPreferencesUtils.getParam(mActivity, "longitude", "");

        EntityRequest<LoginInfoBean> request = new EntityRequest<>(Const.URL_LOGIN, LoginInfoBean.class);

        String imei = TelephoneUtil.getIMEI(mActivity);
        if (imei == null || imei.equals("")) {
            imei = mobile;
        }


        request.add("mobile", mobile);
        request.add("password", MD5Coder.getMD5Code(mDataBinding.password.getText().toString() + "PASSWORD_SALT_PLACEHOLDER"));
        request.add("clientVersion", PackageUtil.getAppVersionName(mActivity));
        request.add("osVersion", Build.VERSION.SDK_INT);
        request.add("imei", imei);
        request.add("model", Build.MODEL);
        request.add("channelId", "1001-3001-3001");
        request.add("os_token", "123");
        request.add("os", "android");


        if (addr != null) {
            request.add("province", add_province);
            request.add("city", add_city);
            request.add("area", add_area);
            request.add("address", addr);
            request.add("latitude", latitude);
            request.add("longitude", longitude);
        }

        execute(request, new ResponseListener<LoginInfoBean>() {
            @Override
            public void onSucceed(int what, Result<LoginInfoBean> result) {
                super.onSucceed(what, result);

                Log.i("LoginSuccess:" + result.getResult());

                dialog.dismiss();

                // Order matters: the bean is stored first because the following lines read the uid
                // and device flags back out of APPDataPersistent rather than from result.
                APPDataPersistent.getInstance().setLoginInfoBean(result.getResult());
                if (NettyManager.getmInstance() == null) {
                    LogUtil.debug("NettyManager.getmInstance()==null");
                }


                App.sSelfAccountID = APPDataPersistent.getInstance().getLoginInfoBean().getUid();


                // When the response carries no device, the two StatusUtil flags keep their earlier
                // values.
                if (APPDataPersistent.getInstance().getLoginInfoBean().getDevice() != null) {
                    StatusUtil.appLearnRecordEnable = APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getAppLearnRecordEnable();
                    StatusUtil.appControlEnable = APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getAppControlEnable();
                }
                LogUtil.debug("appLearnRecordEnable1 " + StatusUtil.appLearnRecordEnable);


                mActivity.startActivity(new Intent(mActivity, MainActivity.class));

                Toolutils.islogin = true;
                // Finishing removes this screen from the back stack, so pressing back in
                // MainActivity does not return here.
                mActivity.finish();
            }

            @Override
            public void onFailed(int what, String result) {
                super.onFailed(what, result);

                // Failures whose text contains that parameter-null message are not toasted; every
                // other failure is. The dialog is dismissed either way.
                if (!result.contains("请求参数空指针错误"))
                    new Toastor(mActivity).showSingletonToast(result);
                dialog.dismiss();

            }
        });

    }



    /**
     * Alternative verification-code request, sent as signed JSON with client 2 and contentType 1.
     * Its button, dialog and countdown handling matches sendValidCode, except that failure shows a
     * fixed "error" toast instead of the server's message.
     */
    public void sendcode(String phone) {


        final QMUITipDialog dialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(mActivity.getString(R.string.getvalidcode))
                .create();
        dialog.show();
        mDataBinding.getVerifyCode.setClickable(false);


        String imei = TelephoneUtil.getIMEI(mActivity);
        // Read once and shared by the signature source and the request, as in comfirm.
        String timestamp = System.currentTimeMillis() + "";

        JSONObject jsonObject = new JSONObject();

        if (imei == null || imei.equals("")) {
            imei = phone;
        }
        try {
            jsonObject.put("imei", imei).
                    put("client", 2).put("mobile", phone)
                    .put("contentType", 1).put("channelId", "1001-3001-3001");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.debug("sendcode" + jsonObject.toString());

        // Signature source: imei&client&key&mobile&timestamp&1&channelId
        String sourString = imei + "&" + 2 + "&" +  Const.CODEKEY + "&" + phone + "&" + timestamp + "&" + 1 + "&" + "1001-3001-3001";


        // The 2 and the 1 after the timestamp repeat the body's client and contentType values, so
        // changing one requires changing the other.
        String sign = SignUtil.getSign(sourString);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body;
        body = RequestBody.create(JSON, jsonObject.toString());


        RequestData.OKHttpPostJson(Const.SEND_CODE, timestamp, sign, body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                dialog.dismiss();
                smsTimes = 60;
                // Same restart as in sendValidCode: the counter is reset before the first message
                // so that each request gets a full 60-second countdown.
                mHandle.sendEmptyMessage(0);

            }

            @Override
            public void onFailure(JSONObject response) {

                dialog.dismiss();

                new Toastor(mActivity).showSingletonToast("error");
                // Re-enabling the button here lets the user retry at once, because no countdown
                // was started.
                mDataBinding.getVerifyCode.setClickable(true);

            }
        });


    }
}
