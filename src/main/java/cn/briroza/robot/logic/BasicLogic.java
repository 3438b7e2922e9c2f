/*
 * Base for the per-screen logic classes. It keeps the activity and binding that the screen hands
 * over, sends requests through the shared NoHttp queue with a DefaultResponseListener around the
 * caller's listener, and signs strings with SignUtil.
 */
package cn.briroza.robot.logic;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

import cn.briroza.xframework.core.common.http.AbstractRequest;
import cn.briroza.xframework.core.common.http.DefaultResponseListener;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.utils.SignUtil;

import com.yanzhenjie.nohttp.NoHttp;

/**
 * What a screen does, apart from the screen: it holds the screen's activity and binding and
 * runs the screen's server requests.
 */
public class BasicLogic<B extends ViewDataBinding> {

    protected Activity mActivity;

    protected B mDataBinding;

    public BasicLogic(Activity activity, B dataBinding) {
        mActivity = activity;
        mDataBinding = dataBinding;
    }

    public BasicLogic(Fragment fragment, B dataBinding) {
        // getActivity gives null while the fragment is detached, so this must run once it is
        // attached.
        this(fragment.getActivity(), dataBinding);
    }

    /** Sends the request; its answer comes to the listener on the main thread. */
    protected <T> void execute(AbstractRequest<T> request, ResponseListener<T> listener) {
        // Every request goes out with what 0, so listeners cannot tell requests apart by that
        // number.
        NoHttp.getRequestQueueInstance().add(0, request, new DefaultResponseListener<>(request, listener));
    }

    protected String getSign(String source) {
        return SignUtil.getSign(source);
    }
}
