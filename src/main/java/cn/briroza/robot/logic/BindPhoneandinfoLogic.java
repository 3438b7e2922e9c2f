/*
 * Handles a combined account-binding and profile screen. The constructor wires the boy and girl
 * checkboxes into one choice stored in msgsex. comfirm checks the nickname, the sex and an age
 * entry, turns the age into a birthday, and posts a signed JSON bind request with the openId and
 * openType read from SharedPreferences; on success it passes the same activity and binding to
 * RegisteronlyLogic to log in. The SMS-code paths and the mHandle countdown work as in
 * BindPhoneLogic: both send methods lock the get-code button and reset smsTimes to 60, and either
 * the countdown or a failure unlocks it.
 */
package cn.briroza.robot.logic;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.CompoundButton;
import android.widget.Toast;

import cn.finalteam.toolsfinal.coder.MD5Coder;
import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.ActivityRegisteronlyBinding;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.utils.RequestData;
import cn.briroza.xframework.core.common.assist.Toastor;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;
import cn.briroza.xframework.core.common.utils.SignUtil;
import cn.briroza.xframework.core.common.utils.TelephoneUtil;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneandinfoLogic extends BasicLogic<ActivityRegisteronlyBinding> {

    public BindPhoneandinfoLogic(Activity activity, ActivityRegisteronlyBinding dataBinding) {
        super(activity, dataBinding);
        // Checking one box sets msgsex (1 for boy, 2 for girl) and clears the other, so the pair
        // acts like radio buttons. Unchecking a box is ignored, so msgsex keeps its last value.
        mDataBinding.boyIcon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    msgsex = 1;
                    mDataBinding.boyIcon.setChecked(true);
                    mDataBinding.girlIcon.setChecked(false);
                }
            }
        });
        mDataBinding.girlIcon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    msgsex = 2;
                    mDataBinding.boyIcon.setChecked(false);
                    mDataBinding.girlIcon.setChecked(true);
                }
            }
        });

    }

    /**
     * 0 means no sex has been chosen; comfirm refuses to send until a checkbox has set it to 1 or
     * 2.
     */
    int msgsex = 0;
    String msgbrith = "";
    String msgname = "";

    public void comfirm() {
//        MD5(openId&openType&mobile&accountType&timestamp&verifyCode&channelId&key)
        String timestamp = System.currentTimeMillis() + "";//13位毫秒数
        String mobile = mDataBinding.mobile.getText().toString();
        // Both values default to an empty string when nothing is stored under "oth" or
        // "logintype", and are then sent and signed as empty strings.
        String openId = (String) SharedPreferencesUtils.getParam(mActivity, "oth", "");
        String openType = (String) SharedPreferencesUtils.getParam(mActivity, "logintype", "");
        String imei = TelephoneUtil.getIMEI(mActivity);
        // Falls back to the mobile when no IMEI is available, so the body always carries some imei
        // value.
        if (imei == null || imei.equals("")) {
            imei = mobile;
        }
        // Checks run in the order nickname, sex, age, and each failure shows a long toast and
        // returns before any request is built.
        msgname = mDataBinding.tvName.getText().toString();
        msgbrith = mDataBinding.tvBirth.getText().toString();
        if (msgname.equals("")) {
            Toast.makeText(mActivity, "请填写昵称", Toast.LENGTH_LONG).show();
            return;
        }
        if (msgsex == 0) {
            Toast.makeText(mActivity, "请选择性别", Toast.LENGTH_LONG).show();
            return;
        }
        if (msgbrith.equals("")) {
            Toast.makeText(mActivity, "请填写生日", Toast.LENGTH_LONG).show();
            return;
        }
        // The tvBirth text is read as a whole number of years and must lie between 1 and 99
        // inclusive, so 0 and 100 are both rejected.
        if (!(Integer.parseInt(msgbrith) <= 99 && Integer.parseInt(msgbrith) >= 1)) {

            Toast.makeText(mActivity, "年龄范围1-99", Toast.LENGTH_LONG).show();
            return;
        }
        Long second = Long.parseLong(msgbrith);

        // Each year is counted as 365 days of 86,400,000 ms, which is 31,536,000,000 ms. For an
        // entry of 20 that subtracts 630,720,000,000 ms from now. second is a Long, so the product
        // is computed in long arithmetic, and 99 years stays well within range.
        long birthTime = System.currentTimeMillis() - (second * 365 * 24 * 60 * 60 * 1000);

        // Y_M_D renders that instant as a hyphenated year-month-day string, which the body sends
        // as birthday; the age itself is not sent.
        String birthday = Y_M_D.format(new Date(birthTime));

        JSONObject dataObj = new JSONObject();
        try {
            // The account, accountType 1, verification code and channelId set here must match the
            // values rebuilt separately in the signature below, or the two will disagree.
            dataObj.put("openId", openId).put("openType", openType).put("account", mobile).
                    put("verifiCode", mDataBinding.verifyCodeEt.getText().toString()).put("accountType", 1).
                    put("password", MD5Coder.getMD5Code(mDataBinding.password.getText().toString() + "PASSWORD_SALT_PLACEHOLDER")).
                    put("channelId", "1001-3001-3001").
                    put("imei", imei).put("os", "android").
                    put("sex", msgsex).put("model", Build.MODEL).put("nickname", msgname)
                    .put("terminal", 1).put("osToken", 123).put("birthday", birthday);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The signature has the timestamp in fifth place and FORMALKEY last, unlike sendcode,
        // which uses CODEKEY. The timestamp reaches OKHttpPostJson as its own argument but is not
        // in the JSON body.
        String sign = SignUtil.getSign(openId + "&" + openType + "&" + mobile + "&" + "1" + "&" + timestamp + "&" + mDataBinding.verifyCodeEt.getText().toString() + "&" + "1001-3001-3001" + "&" + Const.FORMALKEY);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataObj.toString());

        RequestData.OKHttpPostJson(Const.ACCOUNTBIND, timestamp, sign, body, new RequestData.CallBackResult() {

            @Override
            public void onSuccess(JSONObject object) {
                new Toastor(mActivity).showToast("绑定成功");
                // Login is handed to a new RegisteronlyLogic built on this same activity and
                // binding.
                new RegisteronlyLogic(mActivity, mDataBinding).login();

            }

            @Override
            public void onFailure(JSONObject object) {
                // The failure toast is fixed text, and the response object is not inspected.
                new Toastor(mActivity).showSingletonToast("绑定失败");
            }
        });

    }


    //发送验证码
    public void sendValidCode(String mobile) {
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(mActivity.getString(R.string.getvalidcode))
                .create();
        tipDialog.show();
        // Locked until a failure or the end of the countdown, so repeated taps cannot send
        // overlapping code requests.
        mDataBinding.getVerifyCode.setClickable(false);
        StringReqeust stringRequest = new StringReqeust(Const.URL_SENDVALIDCODE);
        stringRequest.add("mobile", mobile);
        execute(stringRequest, new ResponseListener<String>() {

            @Override
            public void onSucceed(int what, Result<String> response) {
                super.onSucceed(what, response);
                tipDialog.dismiss();
                // Resetting before posting the first message restarts the countdown from 60 even
                // after an earlier run has finished.
                smsTimes = 60;
                mHandle.sendEmptyMessage(0);
            }

            @Override
            public void onFailed(int what, String errorResult) {
                super.onFailed(what, errorResult);
                tipDialog.dismiss();
                new Toastor(mActivity).showSingletonToast(errorResult);
                mDataBinding.getVerifyCode.setClickable(true);
            }
        });

    }

    /**
     * Seconds left on the countdown; both send paths reset it and only mHandle decrements it.
     */
    private int smsTimes = 60;

    // 验证码倒计时，每秒刷新一次按钮文字
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (smsTimes > 0) {

                // Shows the current value and then decrements it, so from 60 the label shows 60s,
                // 59s, and so on at one-second intervals.
                mDataBinding.getVerifyCode.setText((smsTimes--) + "s");
            }

            // When the value reaches zero, no further message is queued and the button's label,
            // click state, colour and background are restored; otherwise the next tick is
            // scheduled one second later.
            if (smsTimes <= 0) {

                mDataBinding.getVerifyCode.setText(mActivity.getString(R.string.huoqu));
                mDataBinding.getVerifyCode.setClickable(true);
                mDataBinding.getVerifyCode.setTextColor(Color.WHITE);
                mDataBinding.getVerifyCode.setBackground(mActivity.getDrawable(R.drawable.banyuan));
            } else {
                mHandle.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };


    public void sendcode(String target) {
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(mActivity.getString(R.string.getvalidcode))
                .create();
        tipDialog.show();
        mDataBinding.getVerifyCode.setClickable(false);

        String imei = TelephoneUtil.getIMEI(mActivity);
        // This timestamp is used for the signature and passed to OKHttpPostJson, so both share the
        // exact same string.
        String timestamp = System.currentTimeMillis() + "";
        JSONObject dataObj = new JSONObject();

        // Without an IMEI the target mobile stands in, keeping the body and the signature in step.
        if (imei == null || imei.equals("")) {
            imei = target;
        }
        try {
            // The body fields and the literals in the signature below must stay identical, since
            // the sign is built from separate copies of them.
            dataObj.put("imei", imei).put("client", 2).put("mobile", target).put("contentType", 1).put("channelId", "1001-3001-3001");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //签名 md5(imei & client & key & mobile & timestamp & contentType & channelId)
        String sign = SignUtil.getSign(imei + "&" + 2 + "&" + Const.CODEKEY + "&" + target + "&" + timestamp + "&" + "1" + "&" + "1001-3001-3001");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataObj.toString());
        RequestData.OKHttpPostJson(Const.SEND_CODE, timestamp, sign, body, new RequestData.CallBackResult() {

            @Override
            public void onSuccess(JSONObject object) {
                tipDialog.dismiss();
                smsTimes = 60;
                mHandle.sendEmptyMessage(0);

            }

            @Override
            public void onFailure(JSONObject object) {
                tipDialog.dismiss();
                // A fixed "error" toast is shown, and the button is unlocked at once so the user
                // can retry.
                new Toastor(mActivity).showSingletonToast("error");
                mDataBinding.getVerifyCode.setClickable(true);
            }
        });
    }

    /**
     * A single static formatter with the pattern yyyy-MM-dd; every birthday that comfirm sends
     * goes through it.
     */
    public static SimpleDateFormat Y_M_D = new SimpleDateFormat("yyyy-MM-dd");
}
