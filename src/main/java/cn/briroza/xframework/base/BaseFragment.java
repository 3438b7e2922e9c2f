/*
 * Each subclass names a binding layout and fills its views in createViewBinding. onCreateView sets
 * _mActivity first, so the hook can use it, and returns the binding's root as the fragment's view.
 */
package cn.briroza.xframework.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment on a data-binding layout: its view is getLayoutId() inflated into mViewDataBinding,
 * then createViewBinding() runs with _mActivity set.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    protected B mViewDataBinding;

    protected FragmentActivity _mActivity;

    protected abstract int getLayoutId();

    protected abstract void createViewBinding();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        _mActivity = getActivity();
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        createViewBinding();
        return mViewDataBinding.getRoot();
    }
}
