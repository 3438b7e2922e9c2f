/*
 * Opens a dialog-like screen for the user type of the bound device. If the persisted login info
 * has no device, or the device has no mid, it shows a toast asking the user to bind one and
 * closes. Otherwise it asks SetShenfenogic to load the user types for that mid. The add_device
 * button saves through the logic object, while the close button, a tap on the root view or a touch
 * outside the window each finish the screen.
 */
package cn.briroza.robot.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.ActivitySetShenfenBinding;
import cn.briroza.robot.logic.SetShenfenogic;
import cn.briroza.robot.logic.bean.DeviceBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.xframework.core.common.assist.Toastor;

public class SetShenfenActivity extends BasicActivity<ActivitySetShenfenBinding> {

    private SetShenfenogic mLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    protected void createViewBinding() {
        mViewDataBinding.setClickListener(this);
        mLogic = new SetShenfenogic(this, mViewDataBinding);

        DeviceBean bean = APPDataPersistent.getInstance().getLoginInfoBean().getDevice();
        // TextUtils.isEmpty covers both a null and an empty mid, so either case ends the screen
        // before any request is made.
        if (bean == null || TextUtils.isEmpty(bean.getMid())) {
            new Toastor(this).showSingletonToast(getString(R.string.pleasebinddevice));
            // finish() does not return from this method, which is why the request and the
            // listeners are in the else branch.
            finish();
        } else {
            mLogic.getUserTypes(bean == null ? "" : bean.getMid());

            // A tap on the root layout that no child consumes closes the screen.
            mViewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            //点击外部finish
            setFinishOnTouchOutside(true);
        }
    }

    @Override
    public void onClick(View v) {
        // add_device saves and close finishes; any other id is ignored.
        switch (v.getId()) {
            case R.id.add_device:
                mLogic.save();
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_shenfen;
    }

}
