/*
 * Screen shell that inflates edu_moretopic_activity, creates EduMoretopicLogic with this activity
 * and its binding once the binding exists, keeps it in a field, and closes when the back icon is
 * tapped.
 */
package cn.briroza.robot.edu.ui;

import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.EduMoretopicActivityBinding;
import cn.briroza.robot.edu.logic.EduMoretopicLogic;

public class MoreTopicActivity extends BasicActivity<EduMoretopicActivityBinding> {
    private EduMoretopicLogic mlLogic;
    @Override
    protected int getLayoutId() {
        return R.layout.edu_moretopic_activity;
    }

    @Override
    protected void createViewBinding() {
        mlLogic = new EduMoretopicLogic(this ,mViewDataBinding);
        mViewDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
