/*
 * Adds an empty click handler on top of BaseFragment, so a subclass overrides onClick only when it
 * hands itself to its views as the listener.
 */
package cn.briroza.robot.common.basic;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.briroza.xframework.base.BaseFragment;

/**
 * A fragment on a data-binding layout whose clicks come to onClick.
 */
public abstract class BasicFragment<B extends ViewDataBinding> extends BaseFragment<B> implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
