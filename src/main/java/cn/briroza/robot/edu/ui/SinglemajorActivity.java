/*
 * A screen on the edu_singletopic_activity layout, with an EduSinglemajorLogic supplying its
 * content.
 */
package cn.briroza.robot.edu.ui;

import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.EduSingletopicActivityBinding;
import cn.briroza.robot.edu.logic.EduSinglemajorLogic;

/**
 * A major's detail page with its buy button, on the topic page's layout. EduSinglemajorLogic owns
 * the content.
 */
public class SinglemajorActivity extends BasicActivity<EduSingletopicActivityBinding> {
    private EduSinglemajorLogic mlLogic;

    @Override
    protected int getLayoutId() {
        return R.layout.edu_singletopic_activity;
    }

    @Override
    protected void createViewBinding() {
        // This needs the binding to be set already. The logic receives this activity and the
        // shared topic layout's binding.
        mlLogic = new EduSinglemajorLogic(this, mViewDataBinding);
        mViewDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() closes this screen alone and returns to the one before it.
                finish();
            }
        });
    }
}
