/*
 * Hosts the student's rating of one finished class. All behaviour lives in EduSturemarkLogic,
 * built on the layout's binding, and no back button is wired here.
 */
package cn.briroza.robot.edu.ui;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.EduStudentremarkActivityBinding;
import cn.briroza.robot.edu.logic.EduSturemarkLogic;

/**
 * The student's rating of the teacher for one finished class. EduSturemarkLogic shows a rating
 * already given, or takes and publishes a new one.
 */
public class StudentRemarkActivity extends BasicActivity<EduStudentremarkActivityBinding> {
    /**
     * Kept so the logic lives as long as the screen.
     */
    private EduSturemarkLogic mLogic;

    @Override
    protected int getLayoutId() {
        return R.layout.edu_studentremark_activity;
    }

    @Override
    protected void createViewBinding() {
        mLogic = new EduSturemarkLogic(this, mViewDataBinding);
    }
}
