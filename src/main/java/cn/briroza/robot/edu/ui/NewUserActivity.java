/*
 * A screen on the edu_newuser_activity layout whose content comes from an EduNewuserLogic.
 */
package cn.briroza.robot.edu.ui;

import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.EduNewuserActivityBinding;
import cn.briroza.robot.edu.logic.EduNewuserLogic;

/**
 * New-user free trial. EduNewuserLogic shows the offer and requests the trial, and this activity
 * only wires the back button to finish.
 */
public class NewUserActivity extends BasicActivity<EduNewuserActivityBinding> {
    private EduNewuserLogic mlLogic;

    @Override
    protected int getLayoutId() {
        return R.layout.edu_newuser_activity;
    }

    @Override
    protected void createViewBinding() {
        // This uses mViewDataBinding, so the base class must have set it before createViewBinding
        // runs. The logic gets both this activity and the binding.
        mlLogic = new EduNewuserLogic(this, mViewDataBinding);
        mViewDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() closes only this screen, and the one before it shows again.
                finish();
            }
        });
    }
}
