/*
 * Screen shell that inflates edu_payover_activity, creates EduPayoverLogic with this activity and
 * its binding once the binding exists, keeps it in a field, and closes when the back icon is
 * tapped.
 */
package cn.briroza.robot.edu.ui;

import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.EduPayoverActivityBinding;
import cn.briroza.robot.edu.logic.EduPayoverLogic;

public class PayoverActivity extends BasicActivity<EduPayoverActivityBinding> {
    private EduPayoverLogic mlLogic;
    @Override
    protected int getLayoutId() {
        return R.layout.edu_payover_activity;
    }

    @Override
    protected void createViewBinding() {
        mlLogic = new EduPayoverLogic(this ,mViewDataBinding);
        mViewDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
