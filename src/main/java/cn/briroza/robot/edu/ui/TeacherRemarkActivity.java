/*
 * Hosts the teacher's remark on one finished class. createViewBinding gives the binding to
 * EduTeacherremarkLogic, which loads and shows the remark, and wires the back arrow to finish.
 */
package cn.briroza.robot.edu.ui;

import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.EduTeacherremarkActivityBinding;
import cn.briroza.robot.edu.logic.EduTeacherremarkLogic;

/**
 * The teacher's remark on one finished class, with the class screenshots. EduTeacherremarkLogic
 * loads it.
 */
public class TeacherRemarkActivity extends BasicActivity<EduTeacherremarkActivityBinding> {
    private EduTeacherremarkLogic mLogic;

    @Override
    protected int getLayoutId() {
        return R.layout.edu_teacherremark_activity;
    }

    @Override
    protected void createViewBinding() {
        // Only the activity and binding are passed, so any details of the class must come from
        // those.
        mLogic = new EduTeacherremarkLogic(this, mViewDataBinding);
        mViewDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
