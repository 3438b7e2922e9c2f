/*
 * Screen shell that inflates edu_moremojor_activity, creates EduMoreMajorLogic with this activity
 * and its binding once the binding exists, keeps it in a field, and closes when the back icon is
 * tapped.
 */
package cn.briroza.robot.edu.ui;

import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.EduMoremojorActivityBinding;
import cn.briroza.robot.edu.logic.EduMoreMajorLogic;

public class MoreMajorActivity extends BasicActivity<EduMoremojorActivityBinding> {
    private EduMoreMajorLogic mlLogic;
    @Override
    protected int getLayoutId() {
        return R.layout.edu_moremojor_activity;
    }

    @Override
    protected void createViewBinding() {
        mlLogic = new EduMoreMajorLogic(this ,mViewDataBinding);
        mViewDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
