/*
 * Hosts a live class. EduVideoClassLogic is built on the binding, and onDestroy has it leave the
 * room before the base class tears down.
 */
package cn.briroza.robot.edu.ui;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.EduVideoclassActivityBinding;
import cn.briroza.robot.edu.logic.EduVideoClassLogic;

/**
 * Live class screen. EduVideoClassLogic joins the class room and runs the class; leaving the
 * screen leaves the room.
 */
public class VideoClassActivity extends BasicActivity<EduVideoclassActivityBinding> {
    private EduVideoClassLogic mLogic;

    @Override
    protected int getLayoutId() {
        return R.layout.edu_videoclass_activity;
    }

    @Override
    protected void createViewBinding() {
        mLogic = new EduVideoClassLogic(this, mViewDataBinding);
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy, so the room is left while the screen is still whole.
        mLogic.leaveCast();
        super.onDestroy();
    }
}
