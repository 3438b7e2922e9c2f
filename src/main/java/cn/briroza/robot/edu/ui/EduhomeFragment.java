/*
 * Home fragment that builds EduhomeLogic over its binding and re-runs its init whenever the screen
 * comes forward: on resume, when unhidden, and when an orderedEvent arrives on the EventBus. It
 * also shows toolbar icons once the app bar collapses past a third of its range, records how long
 * the screen stayed in front, removes the floating view when hidden, and on destroy unregisters
 * from the bus and destroys the logic.
 */
package cn.briroza.robot.edu.ui;

import android.support.design.widget.AppBarLayout;
import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.databinding.EduHomeFragmentBinding;
import cn.briroza.robot.edu.event.orderedEvent;
import cn.briroza.robot.edu.logic.EduhomeLogic;
import cn.briroza.robot.edu.util.DatalogUtil;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.xframework.base.BaseFragment;
import cn.briroza.xframework.core.common.http.AbstractRequest;
import cn.briroza.xframework.core.common.http.DefaultResponseListener;
import cn.briroza.xframework.core.common.http.ResponseListener;

import com.gyf.immersionbar.ImmersionBar;
import com.imuxuan.floatingview.FloatingView;
import com.yanzhenjie.nohttp.NoHttp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EduhomeFragment extends BaseFragment<EduHomeFragmentBinding> {
    private EduhomeLogic mlogic;

    long starttime;


    @Override
    protected int getLayoutId() {
        return R.layout.edu_home_fragment;
    }

    @Override
    protected void createViewBinding() {
        // The customer-service icon that EduhomeLogic adds floats over this screen.
        FloatingView.get().attach(_mActivity);
        mlogic = new EduhomeLogic(this, mViewDataBinding);
        ImmersionBar.with(this).navigationBarColor(R.color.colorPrimary).init();

        ImmersionBar.setTitleBar(this, mViewDataBinding.toolbar);

        mViewDataBinding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 当前是折叠模式
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() / 3) {
                    mViewDataBinding.topbaricon.setVisibility(View.VISIBLE);
                    mViewDataBinding.topbariconline.setVisibility(View.VISIBLE);
                }else {
                    mViewDataBinding.topbaricon.setVisibility(View.INVISIBLE);
                    mViewDataBinding.topbariconline.setVisibility(View.INVISIBLE);
                }

            }
        });

        // Registered once here and unregistered in onDestroy; the pair must stay matched or the
        // bus keeps a reference to this fragment.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtil.eduvideo(" EduhomeFragment onResume ");
        mlogic.init();
        // The start time is reset on every resume, so the span reported in onStop runs from the
        // latest resume to the stop.
        starttime = System.currentTimeMillis();

    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.eduvideo(" EduhomeFragment onStop ");
        DatalogUtil.updateMaidian(_mActivity, 1, 0,starttime, System.currentTimeMillis());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.eduvideo("EduhomeFragment onHiddenChanged " + hidden);
        if (!hidden) {
            mlogic.init();
        } else {
            FloatingView.get().remove();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mlogic.destroy();
    }

    protected <T> void execute(AbstractRequest<T> request,
                               ResponseListener<T> listener) {
        // Adds the request to NoHttp's shared queue with what code 0, wrapping the listener in
        // DefaultResponseListener.
        NoHttp.getRequestQueueInstance().add(0, request, new DefaultResponseListener<>(request, listener));
    }

    /**
     * MAIN delivers the event on the UI thread, so init may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(orderedEvent event) {
        mlogic.init();
    }
}
