/*
 * Drives the "me" fragment screen: it fetches the current device's user profile, stores it and
 * shows the name and avatar, and it also collects and submits a phone number. It works through
 * shared state: the APPDataPersistent singleton holds the login and user beans, and mActivity and
 * mDataBinding come from BasicLogic. showBingPhone validates the typed number and hands it to
 * userUpdatePhone. Both network calls go through the inherited execute with a ResponseListener.
 */
package cn.briroza.robot.logic;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.widget.Toast;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.FragmentMeBinding;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.bean.UserBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.PhoneFormatCheckUtils;
import cn.briroza.robot.utils.Toolutils;
import cn.briroza.xframework.core.common.assist.Toastor;
import cn.briroza.xframework.core.common.http.EntityRequest;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class MeLogic extends BasicLogic<FragmentMeBinding> {


    public MeLogic(Fragment fragment, FragmentMeBinding binding) {
        super(fragment, binding);
    }

    /**
     * Returns without sending anything when Toolutils.islogin is false, or when the stored login
     * info has no device or no device mid. Otherwise it posts that mid to the equipment endpoint.
     */
    public void userGet(String equDeviceId) {
        if (!Toolutils.islogin)
            return;
        EntityRequest<UserBean> entityRequest = new EntityRequest<>(Const.URL_EQUIPMENT_GET, UserBean.class);
        LoginInfoBean data = APPDataPersistent.getInstance().getLoginInfoBean();
        if (data.getDevice() == null || data.getDevice().getMid() == null)
            return;

        entityRequest.add("mid", data.getDevice().getMid());
        execute(entityRequest, new ResponseListener<UserBean>() {
            @Override
            public void onSucceed(int what, Result<UserBean> response) {
                super.onSucceed(what, response);
                UserBean userinfo = response.getResult();
                // The result is stored even when it is null, which replaces any earlier user bean.
                // The views and login info are only refreshed for a non-null result.
                APPDataPersistent.getInstance().setUserBean(userinfo);
                if (userinfo != null) {
                    // Icon, midName and userType are copied into the login info and saved before
                    // the views are set. This keeps the persisted name and the displayed name the
                    // same.
                    LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
                    loginInfoBean.setHeadpic(userinfo.getIcon());
                    loginInfoBean.setName(userinfo.getMidName());
                    LogUtil.debug("pic 2" + loginInfoBean.getHeadpic());
                    loginInfoBean.setUserType(userinfo.getUserType());
                    APPDataPersistent.getInstance().saveLoginUserBean();
                    mDataBinding.nameTx.setText(loginInfoBean.getName());
                    // The same drawable serves as both the placeholder and the error image, so a
                    // missing or failed avatar URL still shows the default picture.
                    GlideUtils.loadRoundImageView(PluginAPP.getInstance(), loginInfoBean.getHeadpic(), mDataBinding.usrIv, R.drawable.touxiangx, R.drawable.touxiangx);
                }
            }
        });
    }

    /**
     * The confirm action closes the dialog only after the number is submitted. Invalid input shows
     * a toast and leaves the dialog open so the user can retry.
     */
    public void showBingPhone() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mActivity);
        builder.setTitle("您需要先绑定手机号码")
                .setPlaceholder("请输入您的手机号码")
                .setInputType(InputType.TYPE_CLASS_PHONE)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(final QMUIDialog dialog, int index) {
                        String ph = builder.getEditText().getText().toString();
                        // An empty entry fails the length test before the format check runs.
                        if (ph != null && ph.length() > 0 && PhoneFormatCheckUtils.isPhoneLegal(ph)) {
                            userUpdatePhone(mActivity, ph);
                            dialog.dismiss();

                        } else {
                            Toast.makeText(mActivity, "手机号码不正确", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .show();
    }


    /**
     * The parameters are copied into final locals so the anonymous listener can capture them.
     */
    public void userUpdatePhone(Activity activity, String phone) {
        final String data = phone;
        final Activity mactivity = activity;
        StringReqeust request = new StringReqeust(Const.URL_USER_UPDATE);
        request.add("mobile", phone);
        execute(request, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> response) {
                super.onSucceed(what, response);
                new Toastor(mactivity).showToast("修改成功.");
                APPDataPersistent.getInstance().getUserBean().setMobile(data);
                APPDataPersistent.getInstance().getLoginInfoBean().setMobile(data);
                APPDataPersistent.getInstance().saveLoginUserBean();
            }

            @Override
            public void onFailed(int what, String result) {
                super.onFailed(what, result);
                new Toastor(mactivity).showToast("修改失败:" + result);
            }
        });
    }

}
