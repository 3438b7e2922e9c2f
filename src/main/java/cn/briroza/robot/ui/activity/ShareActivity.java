/*
 * Sets up the share screen's title bar and hands the binding to a ShareLogic, which starts loading
 * the people list at once. The invite button is passed to that same ShareLogic.
 */
package cn.briroza.robot.ui.activity;

import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.ActivityShareBinding;
import cn.briroza.robot.logic.ShareLogic;

/**
 * Inviting family members to the bound device.
 */
public class ShareActivity extends BasicActivity<ActivityShareBinding> {

    private ShareLogic mLogic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void createViewBinding() {
        mViewDataBinding.toolbarLayout.titleBar.setTitle(getString(R.string.share));
        mViewDataBinding.toolbarLayout.titleBar.setLeftImageResource(R.drawable.ic_back);
        mViewDataBinding.toolbarLayout.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewDataBinding.setClickListener(this);
        // mLogic is created during set-up, before any click can reach onClick, which relies on it.
        mLogic = new ShareLogic(this, mViewDataBinding);
        mLogic.loadPeople();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.invite) {
            mLogic.invite();
        }
    }
}
