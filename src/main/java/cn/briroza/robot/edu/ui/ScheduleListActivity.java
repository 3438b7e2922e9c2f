/*
 * Hosts the finished-class list. Creating SchedulelistLogic with the binding already starts the
 * first fetch, and the back icon closes the screen.
 */
package cn.briroza.robot.edu.ui;

import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.EduScheduleActivityBinding;
import cn.briroza.robot.edu.logic.SchedulelistLogic;

public class ScheduleListActivity extends BasicActivity<EduScheduleActivityBinding> {
    private SchedulelistLogic mlLogic;
    @Override
    protected int getLayoutId() {
        return R.layout.edu_schedule_activity;
    }

    @Override
    protected void createViewBinding() {
        mlLogic = new SchedulelistLogic(this ,mViewDataBinding);
        mViewDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Only calls super, so returning to this screen does not reload the list; a reload comes from
     * pull-to-refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

}
