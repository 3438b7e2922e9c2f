/*
 * Screen shell that inflates edu_billlist_activity, creates EdubillLogic with this activity and
 * its binding once the binding exists, keeps it in a field, and closes when the back icon is
 * tapped.
 */
package cn.briroza.robot.edu.ui;

import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.EduBilllistActivityBinding;
import cn.briroza.robot.edu.logic.EdubillLogic;

public class EduBillListActivity extends BasicActivity<EduBilllistActivityBinding> {
    private EdubillLogic mlLogic;
    @Override
    protected int getLayoutId() {
        return R.layout.edu_billlist_activity;
    }

    @Override
    protected void createViewBinding() {
        mlLogic = new EdubillLogic(this ,mViewDataBinding);
        mViewDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
