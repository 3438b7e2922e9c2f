/*
 * Hosts the music push screen and reloads its content through MusicPushLogic. createViewBinding
 * builds the logic helper and registers with EventBus, and onDestroy unregisters. The same reload
 * runs each time the fragment is shown again and on every LoginEvent: banner first, then home
 * page, then list setup. execute lets callers send typed requests through the global NoHttp queue.
 */
package cn.briroza.robot.ui.fragment;

import cn.briroza.robot.R;
import cn.briroza.robot.databinding.MusicPushFragmentBinding;
import cn.briroza.robot.logic.MusicPushLogic;
import cn.briroza.robot.logic.bean.LoginEvent;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.xframework.base.BaseFragment;
import cn.briroza.xframework.core.common.http.AbstractRequest;
import cn.briroza.xframework.core.common.http.DefaultResponseListener;
import cn.briroza.xframework.core.common.http.ResponseListener;

import com.yanzhenjie.nohttp.NoHttp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicPushFragment extends BaseFragment<MusicPushFragmentBinding> {
    private MusicPushLogic mlogic;

    @Override
    protected void createViewBinding() {
        mlogic = new MusicPushLogic(this, mViewDataBinding);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a reload; hiding does nothing.
        if (!hidden) {
            mlogic.getbanner();
            LogUtil.debug("pullHomePage1");
            mlogic.pullHomePage();
            mlogic.initRv();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Every request enters the queue with a what value of 0, so responses cannot be told apart by
     * that value. DefaultResponseListener wraps the caller's listener together with its request.
     */
    protected <T> void execute(AbstractRequest<T> request, ResponseListener<T> listener) {
        NoHttp.getRequestQueueInstance().add(0, request, new DefaultResponseListener<T>(request, listener));
    }

    /**
     * Runs on the main thread after a login event and repeats the reload done in onHiddenChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginEvent bean) {
        mlogic.getbanner();
        LogUtil.debug("pullHomePage3");
        mlogic.pullHomePage();
        mlogic.initRv();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in createViewBinding, so EventBus stops calling onMessage on
        // this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.music_push_fragment;
    }
}
