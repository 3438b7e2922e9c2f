/*
 * Handles the screen for changing what the user calls the current device: the shared name-entry
 * layout is retitled for this purpose, and save sends the entered text as relatDefined for the
 * device's mid. Only a true result updates the cached device, persists the login info and closes
 * the activity with RESULT_OK. A false result just dismisses the dialog and leaves the screen
 * open.
 */
package cn.briroza.robot.logic;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.ActivitySetNameBinding;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.xframework.core.common.assist.Toastor;
import cn.briroza.xframework.core.common.http.EntityRequest;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class LelingSetShenfenLogic extends BasicLogic<ActivitySetNameBinding> {
    public LelingSetShenfenLogic(Activity activity, ActivitySetNameBinding binding) {
        super(activity, binding);
        mDataBinding.title.setText(mActivity.getString(R.string.changechengwei));
        mDataBinding.name.setHint(mActivity.getString(R.string.inputchengwei));
    }

    /**
     * An empty entry shows the input hint as a toast and sends nothing. A device must already be
     * stored in the login info, because its mid is read here.
     */
    public void save() {
        final String name = mDataBinding.name.getText().toString();
        if (TextUtils.isEmpty(name)) {
            new Toastor(mActivity).showSingletonToast(mActivity.getString(R.string.inputchengwei));
            return;
        }
        final QMUITipDialog dialog = new QMUITipDialog.Builder(mActivity).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("").create();
        dialog.show();
        EntityRequest request = new EntityRequest<>(Const.URL_USER_UPDATE, Boolean.class);
        request.add("relatDefined", name);
        request.add("mid", APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getMid());
        execute(request, new ResponseListener<Boolean>() {
            @Override
            public void onSucceed(int what, Result<Boolean> response) {
                super.onSucceed(what, response);
                dialog.dismiss();
                if (response.getResult()) {
                    new Toastor(mActivity).showToast("修改成功.");
                    // The local copy changes only after the server confirms, so the cache and the
                    // server stay in step.
                    APPDataPersistent.getInstance().getLoginInfoBean().getDevice().setRelatDefined(name);
                    APPDataPersistent.getInstance().saveLoginUserBean();
                    Intent intent = new Intent();
                    mActivity.setResult(Activity.RESULT_OK, intent);
                    mActivity.finish();
                }
            }

            @Override
            public void onFailed(int what, String message) {
                // A failure shows the server message and keeps the screen open so the user can try
                // again.
                super.onFailed(what, message);
                new Toastor(mActivity).showToast(message);
                dialog.dismiss();
            }
        });
    }
}
