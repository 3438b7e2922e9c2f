/*
 * Sets up a title bar whose back arrow just finishes the screen, shows the device ID from the
 * intent, and hands the included layout to LelingAddDeviceLogic, which then gets two calls with
 * that ID.
 */
package cn.briroza.robot.ui.activity;

import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.ActivityAddDeviceBinding;
import cn.briroza.robot.logic.LelingAddDeviceLogic;

/**
 * Binds the device of Const.EXTRA_MID to the user under a name and picture
 * (LelingAddDeviceLogic); closes with RESULT_OK once it is the current device.
 */
public class AddDeviceActivity extends BasicActivity<ActivityAddDeviceBinding> {

    private LelingAddDeviceLogic mLogic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_device;
    }

    @Override
    protected void createViewBinding() {
        mViewDataBinding.toolbarLayout.titleBar.setTitle(getString(R.string.adddevice));
        mViewDataBinding.toolbarLayout.titleBar.setLeftImageResource(R.drawable.ic_back);
        mViewDataBinding.toolbarLayout.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // May be null when the extra is missing; the same value is shown and passed to both calls
        // below.
        String mid = getIntent().getStringExtra(Const.EXTRA_MID);
        mViewDataBinding.addDeviceLayout.mid.setText(mid);
        // mLogic keeps the logic for the life of the screen; its two calls are made once, when the
        // view is created.
        mLogic = new LelingAddDeviceLogic(this, mViewDataBinding.addDeviceLayout);
        mLogic.getUserTypes(mid);
        mLogic.GETbound(mid);
    }
}
