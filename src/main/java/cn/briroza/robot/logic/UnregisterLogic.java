/*
 * unbind shows a loading dialog and calls USER_UNREGISTER, and the dialog is dismissed on either
 * answer. On success, NettyManager.Logout runs before the activity finishes with RESULT_OK. On
 * failure, the server's message is shown and the screen stays open.
 */
package cn.briroza.robot.logic;

import android.app.Activity;

import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.ActivityUnregisterBinding;
import cn.briroza.robot.netty.NettyManager;
import cn.briroza.xframework.core.common.assist.Toastor;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Unregisters the logged-in account at the server.
 */
public class UnregisterLogic extends BasicLogic<ActivityUnregisterBinding> {

    public UnregisterLogic(Activity activity, ActivityUnregisterBinding binding) {
        super(activity, binding);
    }

    /**
     * Once the server has removed the account, the app logs out: the stored login is cleared and
     * the login screen opens. The screen closes with RESULT_OK so the one that opened it closes too.
     */
    public void unbind() {
        final QMUITipDialog dialog = new QMUITipDialog.Builder(mActivity).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        dialog.show();
        // The request is built from the URL alone; no parameters are added here.
        execute(new StringReqeust(Const.USER_UNREGISTER), new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> response) {
                super.onSucceed(what, response);
                dialog.dismiss();
                new Toastor(mActivity).showToast("账号已注销");
                // Only the success path logs out; a failed request leaves the session in place.
                NettyManager.getmInstance().Logout();
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                dialog.dismiss();
                new Toastor(mActivity).showToast(message);
            }
        });
    }
}
