/*
 * Shows the personal page with a back arrow, and routes its three rows to their own screens: the
 * nickname, identity and relation-name editors. Nothing is loaded or saved by this screen itself;
 * the binding forwards clicks to onClick.
 */
package cn.briroza.robot.ui.activity;

import android.content.Intent;
import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.ActivityPersonalBinding;

/**
 * The user's own page for the bound device: the device's name, the user's identity toward it,
 * and the user's head picture and relation name.
 */
public class PersonalActivity extends BasicActivity<ActivityPersonalBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void createViewBinding() {
        mViewDataBinding.setClickListener(this);
        mViewDataBinding.toolbarLayout.titleBar.setTitle(getString(R.string.personal));
        mViewDataBinding.toolbarLayout.titleBar.setLeftImageResource(R.drawable.ic_back);
        mViewDataBinding.toolbarLayout.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each id opens one editor; ids not listed fall through with no action.
        switch (v.getId()) {
            case R.id.set_nickname:
                startActivity(new Intent(this, SetNickNameActivity.class));
                break;
            case R.id.set_shenfen:
                startActivity(new Intent(this, SetShenfenActivity.class));
                break;
            case R.id.leling_shenfen:
                startActivity(new Intent(this, LelingShenfenActivity.class));
                break;
        }
    }
}
