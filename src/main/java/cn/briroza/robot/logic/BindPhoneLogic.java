/*
 * Drives a phone-binding screen: comfirm posts the entered mobile, a salted MD5 of the password
 * and the SMS code, and on success stores the mobile in the persisted login info and opens
 * MainActivity. The SMS code is fetched by one of two paths: sendValidCode goes through the
 * inherited execute helper, and sendcode sends a signed JSON post through RequestData. Both paths
 * disable the get-code button and show a loading dialog. On success they reset smsTimes and start
 * the mHandle countdown, which alone re-enables the button; on failure they re-enable it at once.
 */
package cn.briroza.robot.logic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import cn.finalteam.toolsfinal.coder.MD5Coder;
import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.ActivityRegisterBinding;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.ui.MainActivity;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestData;
import cn.briroza.xframework.core.common.assist.Toastor;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;
import cn.briroza.xframework.core.common.utils.SignUtil;
import cn.briroza.xframework.core.common.utils.TelephoneUtil;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneLogic extends BasicLogic<ActivityRegisterBinding> {

    public BindPhoneLogic(Activity activity, ActivityRegisterBinding dataBinding) {
        super(activity, dataBinding);
    }

    public void comfirm() {
        StringReqeust stringReqeust = new StringReqeust(Const.USER_BINDPHONE);
        String mobile = mDataBinding.mobile.getText().toString();
        LogUtil.debug("mobile" + mobile);
        stringReqeust.add("mobile", mobile);
        // The typed password is joined with a fixed suffix and then MD5-hashed, so the request
        // carries only the hash, never the plain text.
        stringReqeust.add("password", MD5Coder.getMD5Code(mDataBinding.password.getText().toString() + "PASSWORD_SALT_PLACEHOLDER"));
        stringReqeust.add("code", mDataBinding.verifyCodeEt.getText().toString());
        stringReqeust.add("channelId", "1001-3001-3001");
        stringReqeust.add("accountType", 1);
        execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> response) {
                super.onSucceed(what, response);
                new Toastor(mActivity).showToast("绑定成功");
                // The mobile is written into the cached login info before saveLoginUserBean runs,
                // so the save that follows already includes the newly bound number.
                APPDataPersistent.getInstance().getLoginInfoBean().setMobile(mobile);
                APPDataPersistent.getInstance().saveLoginUserBean();
                // Only starts MainActivity; nothing here finishes the current activity.
                mActivity.startActivity(new Intent(mActivity, MainActivity.class));

            }

            @Override
            public void onFailed(int what, String errorResult) {
                super.onFailed(what, errorResult);
                // errorResult is shown exactly as passed in, so the user sees whatever text the
                // failure path supplies.
                new Toastor(mActivity).showToast(errorResult);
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
        // Locking the button here stops a second tap from sending another request while one is
        // pending; only the failure callback or the end of the countdown unlocks it.
        mDataBinding.getVerifyCode.setClickable(false);
        StringReqeust stringRequest = new StringReqeust(Const.URL_SENDVALIDCODE);
        stringRequest.add("mobile", mobile);
        execute(stringRequest, new ResponseListener<String>() {

            @Override
            public void onSucceed(int what, Result<String> response) {
                super.onSucceed(what, response);
                tipDialog.dismiss();
                // Setting 60 before posting the first message restarts the countdown even if an
                // earlier one had already run down to zero.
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
     * Seconds left on the countdown; both send paths reset it, and only mHandle decrements it.
     */
    private int smsTimes = 60;

    // 验证码倒计时，每秒刷新一次按钮文字
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace from 60: the first message shows "60s" and leaves 59, and each later message
            // arrives one second after the previous one. The message that shows "1s" drops the
            // value to 0, so the reset branch below runs in the same call and replaces that text
            // at once.
            if (smsTimes > 0) {

                mDataBinding.getVerifyCode.setText((smsTimes--) + "s");
            }

            // At zero no further message is scheduled, which ends the chain and restores the
            // button's label, click state, white text and banyuan background.
            if (smsTimes <= 0) {

                mDataBinding.getVerifyCode.setText(mActivity.getString(R.string.huoqu));
                mDataBinding.getVerifyCode.setClickable(true);
                mDataBinding.getVerifyCode.setTextColor(Color.WHITE);
                mDataBinding.getVerifyCode.setBackground(mActivity.getDrawable(R.drawable.banyuan));
            } else {
                // Each message schedules the next, so the countdown keeps going only while
                // smsTimes stays above zero.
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
        // The same timestamp string goes into the signature and is passed to OKHttpPostJson, so
        // both must come from this one variable.
        String timestamp = System.currentTimeMillis() + "";
        JSONObject dataObj = new JSONObject();

        // When no IMEI is available, the target mobile is used instead, so the body and the
        // signature still carry a non-empty imei value.
        if (imei == null || imei.equals("")) {
            imei = target;
        }
        try {
            // client 2, contentType 1 and the channelId are written here and repeated as literals
            // in the signature below, so changing one side alone makes them disagree.
            dataObj.put("imei", imei).put("client", 2).put("mobile", target).put("contentType", 1).put("channelId", "1001-3001-3001");
        } catch (JSONException e) {
            // A JSONException is only printed, and the request still goes out with whatever fields
            // were already added.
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
                // Unlike sendValidCode, the failure toast shows fixed text and ignores the
                // response object.
                new Toastor(mActivity).showSingletonToast("error");
                mDataBinding.getVerifyCode.setClickable(true);
            }
        });
    }


}
