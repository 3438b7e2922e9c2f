/*
 * Search screen that shows the nanersearchlayout layout and hands its behaviour to
 * NanersearchLogic. The click switch has no cases, so clicks are handled only by the base class.
 */
package cn.briroza.robot.ui.activity;

import android.support.annotation.NonNull;
import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.NanersearchlayoutBinding;
import cn.briroza.robot.logic.NanersearchLogic;

public class NanersearchActivity extends BasicActivity<NanersearchlayoutBinding> {

    NanersearchLogic mLogic;

    @NonNull
    @Override
    protected void createViewBinding() {
        // The logic object is created with the binding the base class provides, so it can reach
        // the layout's views.
        mLogic = new NanersearchLogic(this, mViewDataBinding);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.nanersearchlayout;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }
}
