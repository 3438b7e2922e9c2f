/*
 * Hosts the list of bookable teachers. createViewBinding hands the binding to EduteacherlistLogic
 * and makes the back arrow finish the screen; nothing is released on destroy.
 */
package cn.briroza.robot.edu.ui;

import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.EduTeacherActivityBinding;
import cn.briroza.robot.edu.logic.EduteacherlistLogic;

/**
 * The teachers one can book. EduteacherlistLogic owns the content.
 */
public class TeacherListActivity extends BasicActivity<EduTeacherActivityBinding> {
    private EduteacherlistLogic mlLogic;

    @Override
    protected int getLayoutId() {
        return R.layout.edu_teacher_activity;
    }

    @Override
    protected void createViewBinding() {
        // The field keeps the logic, and its listeners, tied to this screen's lifetime.
        mlLogic = new EduteacherlistLogic(this, mViewDataBinding);
        mViewDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
