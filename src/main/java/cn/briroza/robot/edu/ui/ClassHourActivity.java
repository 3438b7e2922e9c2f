/*
 * Screen shell that inflates edu_classhour_activity, creates EduClasshourLogic with this activity
 * and its binding once the binding exists, keeps it in a field, and closes when the back icon is
 * tapped.
 */
package cn.briroza.robot.edu.ui;

import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.EduClasshourActivityBinding;
import cn.briroza.robot.edu.logic.EduClasshourLogic;

public class ClassHourActivity extends BasicActivity<EduClasshourActivityBinding> {
    private EduClasshourLogic mlLogic;
    @Override
    protected int getLayoutId() {
        return R.layout.edu_classhour_activity;
    }

    @Override
    protected void createViewBinding() {
        mlLogic = new EduClasshourLogic(this ,mViewDataBinding);
        mViewDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
