/*
 * Shows the set-name screen, fills its name field from the device name in the persisted login info
 * when one exists, and passes the ok button's save action to SetNickNameLogic.
 */
package cn.briroza.robot.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.ActivitySetNameBinding;
import cn.briroza.robot.logic.SetNickNameLogic;
import cn.briroza.robot.logic.persistent.APPDataPersistent;

public class SetNickNameActivity extends BasicActivity<ActivitySetNameBinding> {

    private SetNickNameLogic mLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    protected void createViewBinding() {
        mViewDataBinding.setClickListener(this);
        mLogic = new SetNickNameLogic(this, mViewDataBinding);

        if (APPDataPersistent.getInstance().getLoginInfoBean().getDevice() != null && !APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getMidName().equals("")) {
            mViewDataBinding.name.setText(APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getMidName());
        }
        //点击外部finish
        setFinishOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        // Only the ok id is handled; clicks from any other view using this listener are ignored.
        switch (v.getId()) {
            case R.id.ok:
                mLogic.save();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_name;
    }

}
