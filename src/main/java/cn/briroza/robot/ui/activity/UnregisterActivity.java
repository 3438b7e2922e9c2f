/*
 * Shows the account unregistration screen. The layout is bound to the persisted login info, and
 * the title bar gets a title plus a back icon that closes the screen. A tap on the unregister
 * button opens a confirmation dialog, whose callback calls UnregisterLogic.unbind(). The logic
 * object is built from the same binding before the click listener is set.
 */
package cn.briroza.robot.ui.activity;

import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.ActivityUnregisterBinding;
import cn.briroza.robot.logic.UnregisterLogic;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.ui.dialog.DialogTipsDIY;

public class UnregisterActivity extends BasicActivity<ActivityUnregisterBinding> {
    UnregisterLogic mlogic;

    @Override
    protected void createViewBinding() {
        mlogic = new UnregisterLogic(this, mViewDataBinding);
        mViewDataBinding.setClickListener(this);
        mViewDataBinding.setBean(APPDataPersistent.getInstance().getLoginInfoBean());
        mViewDataBinding.toolbarLayout.titleBar.setTitle(getString(R.string.unregisteraccount));
        mViewDataBinding.toolbarLayout.titleBar.setLeftImageResource(R.drawable.ic_back);

        mViewDataBinding.toolbarLayout.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnregisterActivity.this.finish();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.unregister:
                // Unregistration runs only from the dialog's callback; the string passed back is
                // ignored, so any call to backResult leads to mlogic.unbind().
                new DialogTipsDIY(this, getString(R.string.dialogunregistertitle), new DialogTipsDIY.backString() {
                    @Override
                    public void backResult(String data) {
                        mlogic.unbind();
                    }
                }).show();

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unregister;
    }

}
