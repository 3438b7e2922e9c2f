/*
 * Shows a name-entry form, prefilled with the relation name stored on the logged-in user's bound
 * device, and hands saving to LelingSetShenfenLogic. The logic object is built in
 * createViewBinding, so that step must run before any click reaches onClick.
 */
package cn.briroza.robot.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.ActivitySetNameBinding;
import cn.briroza.robot.logic.LelingSetShenfenLogic;
import cn.briroza.robot.logic.persistent.APPDataPersistent;

/**
 * 类描述:录入家属姓名
 */
public class LelingSetshenfenActivity extends BasicActivity<ActivitySetNameBinding> {
    private LelingSetShenfenLogic mLogic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    protected void createViewBinding() {
        mViewDataBinding.setClickListener(this);
        // The form is prefilled only when the stored name is neither null nor empty. getDevice()
        // is dereferenced without a check, so a bound device is required; LelingShenfenActivity
        // checks for one before opening this screen.
        if (null != APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getRelatDefined() &&
                !APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getRelatDefined().equals("")){
            mViewDataBinding.name.setText(APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getRelatDefined());
        }
        mLogic = new LelingSetShenfenLogic(this, mViewDataBinding);
        // A touch outside the window closes the screen, as a dialog would.
        setFinishOnTouchOutside(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // Only the ok view is handled; any other clicked id does nothing.
                mLogic.save();
                break;
        }
    }
}
