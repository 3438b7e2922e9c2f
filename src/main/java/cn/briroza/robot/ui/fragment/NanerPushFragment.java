/*
 * A tab fragment that hands its view binding to a NanerPushLogic and starts it; all of the tab's
 * loading and taps live in that logic.
 */
package cn.briroza.robot.ui.fragment;

import cn.briroza.robot.R;
import cn.briroza.robot.databinding.NanerPushFragmentBinding;
import cn.briroza.robot.logic.NanerPushLogic;
import cn.briroza.xframework.base.BaseFragment;

/**
 * The Migu music tab of the main screen: its sections are filled by NanerPushLogic.
 */
public class NanerPushFragment extends BaseFragment<NanerPushFragmentBinding> {
    NanerPushLogic mLogic;

    @Override
    protected int getLayoutId() {
        return R.layout.naner_push_fragment;
    }

    @Override
    protected void createViewBinding() {
        mLogic = new NanerPushLogic(this, mViewDataBinding);
        mLogic.init();
    }
}
