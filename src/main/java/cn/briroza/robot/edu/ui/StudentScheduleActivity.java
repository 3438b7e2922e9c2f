/*
 * Hosts the student's timetable. getLayoutId names the layout, and createViewBinding hands its
 * binding to EdustudentscheduleLogic and makes the back arrow finish the screen.
 */
package cn.briroza.robot.edu.ui;

import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.EduStudentScheduleActivityBinding;
import cn.briroza.robot.edu.logic.EdustudentscheduleLogic;

/**
 * The student's timetable. EdustudentscheduleLogic shows the booked classes, enters and cancels
 * them, and this activity only wires the back button to finish.
 */
public class StudentScheduleActivity extends BasicActivity<EduStudentScheduleActivityBinding> {
    private EdustudentscheduleLogic mlLogic;

    @Override
    protected int getLayoutId() {
        return R.layout.edu_student_schedule_activity;
    }

    @Override
    protected void createViewBinding() {
        mlLogic = new EdustudentscheduleLogic(this, mViewDataBinding);
        // The back arrow only finishes; no state is saved or returned to the caller.
        mViewDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
