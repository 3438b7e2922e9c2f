/*
 * A screen on the edu_selectclasshour_activity layout, filled by an EduSelectClasshourLogic.
 */
package cn.briroza.robot.edu.ui;

import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.EduSelectclasshourActivityBinding;
import cn.briroza.robot.edu.logic.EduSelectClasshourLogic;

/**
 * Choosing a class-hour card to buy. EduSelectClasshourLogic owns the content.
 */
public class SelectorClassHourActivity extends BasicActivity<EduSelectclasshourActivityBinding> {
    private EduSelectClasshourLogic mlLogic;

    @Override
    protected int getLayoutId() {
        return R.layout.edu_selectclasshour_activity;
    }

    @Override
    protected void createViewBinding() {
        // The binding must already exist here. The logic object receives this activity together
        // with that binding.
        mlLogic = new EduSelectClasshourLogic(this, mViewDataBinding);
        mViewDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back ends this activity only, so the screen that opened it comes back.
                finish();
            }
        });
    }
}
