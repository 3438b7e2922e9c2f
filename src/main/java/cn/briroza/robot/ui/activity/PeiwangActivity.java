/*
 * Shows the network-pairing screen with a back arrow that finishes it. Its only other action, the
 * wifi button, opens WifiActivity, and clicks arrive through the binding's click listener, which
 * is set to this activity.
 */
package cn.briroza.robot.ui.activity;

import android.content.Intent;
import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.ActivityPeiwangBinding;

/**
 * Network pairing: leads to the robot's Wi-Fi set-up.
 */
public class PeiwangActivity extends BasicActivity<ActivityPeiwangBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_peiwang;
    }

    @Override
    protected void createViewBinding() {
        mViewDataBinding.setClickListener(this);
        mViewDataBinding.toolbarLayout.titleBar.setTitle(getString(R.string.peiwang));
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
        // Any view other than wifi does nothing here.
        if (v.getId() == R.id.wifi) {
            startActivity(new Intent(this, WifiActivity.class));
        }
    }
}
