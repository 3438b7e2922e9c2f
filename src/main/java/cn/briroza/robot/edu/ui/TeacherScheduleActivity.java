/*
 * Hosts one teacher's timetable. createViewBinding hands the binding to EduscheduleLogic, which
 * shows and books the slots, and wires the back arrow to finish.
 */
package cn.briroza.robot.edu.ui;

import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.EduTeacherScheduleActivityBinding;
import cn.briroza.robot.edu.logic.EduscheduleLogic;

/**
 * One teacher's timetable. EduscheduleLogic shows the slots and books them, and this activity
 * only wires the back button to finish.
 */
public class TeacherScheduleActivity extends BasicActivity<EduTeacherScheduleActivityBinding> {
    private EduscheduleLogic mlLogic;

    @Override
    protected int getLayoutId() {
        return R.layout.edu_teacher_schedule_activity;
    }

    @Override
    protected void createViewBinding() {
        // Only the activity and binding are passed, so which teacher to show must come from those.
        mlLogic = new EduscheduleLogic(this, mViewDataBinding);
        mViewDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
