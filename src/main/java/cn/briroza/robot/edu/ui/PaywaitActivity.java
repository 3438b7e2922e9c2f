/*
 * Hosts EduPaywaitLogic for the edu_paywait_activity layout, underlines the service text, closes
 * on the back icon, and asks the logic for payment info again each time the user returns.
 */
package cn.briroza.robot.edu.ui;

import android.graphics.Paint;
import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.EduPaywaitActivityBinding;
import cn.briroza.robot.edu.logic.EduPaywaitLogic;

public class PaywaitActivity extends BasicActivity<EduPaywaitActivityBinding> {
    private EduPaywaitLogic mlLogic;

    @Override
    protected int getLayoutId() {
        return R.layout.edu_paywait_activity;
    }

    @Override
    protected void createViewBinding() {
        mlLogic = new EduPaywaitLogic(this ,mViewDataBinding);
        mViewDataBinding.service.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG );
        mViewDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    int count;

    @Override
    protected void onResume() {
        super.onResume();
        // The count skips the resume that follows creation: the first resume sees 0 and only
        // increments, and every later return sees 1 or more and calls getpayinfo.
        if (count > 0) {
            mlLogic.getpayinfo();
        }
        count++;
    }
}
