/*
 * Hosts the replay of a recorded class. EduVodPlayLogic plays it on the binding, and onDestroy
 * stops it.
 */
package cn.briroza.robot.edu.ui;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.EduVodplayActivityBinding;
import cn.briroza.robot.edu.logic.EduVodPlayLogic;

/**
 * Replay of a finished class. EduVodPlayLogic plays the recording; leaving the screen stops it.
 */
public class VodPlayActivity extends BasicActivity<EduVodplayActivityBinding> {
    private EduVodPlayLogic mLogic;

    @Override
    protected int getLayoutId() {
        return R.layout.edu_vodplay_activity;
    }

    @Override
    protected void createViewBinding() {
        mLogic = new EduVodPlayLogic(this, mViewDataBinding);
    }

    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy, while the activity is still whole; no back button is
        // wired here.
        mLogic.leaveCast();
        super.onDestroy();
    }
}
