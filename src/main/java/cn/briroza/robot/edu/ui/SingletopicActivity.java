/*
 * Shows one topic's detail page. createViewBinding builds EduSingletopicLogic on the binding and
 * records this screen in a static field, which getInstance hands out until onDestroy clears it.
 */
package cn.briroza.robot.edu.ui;

import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.EduSingletopicActivityBinding;
import cn.briroza.robot.edu.logic.EduSingletopicLogic;

/**
 * A topic's detail page with its buy button. EduSingletopicLogic owns the content; the screen
 * open now is kept, so the end of a purchase can close it.
 */
public class SingletopicActivity extends BasicActivity<EduSingletopicActivityBinding> {

    /**
     * Set when a screen's binding is made, so the newest topic screen is the one held.
     */
    private static SingletopicActivity instance;

    private EduSingletopicLogic mlLogic;

    /** The topic screen open now, or null. */
    public static SingletopicActivity getInstance() {
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.edu_singletopic_activity;
    }

    @Override
    protected void createViewBinding() {
        instance = this;
        mlLogic = new EduSingletopicLogic(this, mViewDataBinding);
        mViewDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An older screen destroyed after a newer one opened must not clear the newer one's
        // reference.
        if (instance == this) {
            instance = null;
        }
    }
}
