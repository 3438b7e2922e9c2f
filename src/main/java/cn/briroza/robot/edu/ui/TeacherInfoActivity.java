/*
 * Hosts a teacher's page. createViewBinding builds EduteacherinfoLogic on the binding and wires
 * back to finish, and onDestroy calls the logic's destroy after the base class's own teardown.
 */
package cn.briroza.robot.edu.ui;

import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.EduTeacherinfoActivityBinding;
import cn.briroza.robot.edu.logic.EduteacherinfoLogic;

/**
 * A teacher's page: profile, intro video and students' comments. EduteacherinfoLogic owns the
 * content; its video player is released when the screen goes.
 */
public class TeacherInfoActivity extends BasicActivity<EduTeacherinfoActivityBinding> {
    private EduteacherinfoLogic mlLogic;

    @Override
    protected int getLayoutId() {
        return R.layout.edu_teacherinfo_activity;
    }

    @Override
    protected void createViewBinding() {
        mlLogic = new EduteacherinfoLogic(this, mViewDataBinding);
        mViewDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Needs createViewBinding to have run, or mlLogic is still null here.
        mlLogic.destroy();
    }
}
