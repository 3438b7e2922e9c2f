/*
 * Binds the lelingphoto_fragment layout to a typed object. The static inflate and bind factories
 * pass R.layout.lelingphoto_fragment to ViewDataBinding, which builds the binding, and the result
 * is cast to this type. The layout exposes no named child views and no variables, so callers rely
 * only on what ViewDataBinding itself offers, such as the root view.
 */
package cn.briroza.robot.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.briroza.robot.R;

public abstract class LelingphotoFragmentBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields the binding tracks. It goes to
     * ViewDataBinding unchanged.
     */
    protected LelingphotoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LelingphotoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered through DataBindingUtil, which is null unless the
        // app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LelingphotoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the library builds this type for this layout id. With attachToRoot
        // true, the inflated tree is added to root.
        return (LelingphotoFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lelingphoto_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LelingphotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LelingphotoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and false, the view comes back detached, and the layout_ attributes
        // on the XML root are not applied.
        return (LelingphotoFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lelingphoto_fragment, null, false, bindingComponent);
    }
    public static LelingphotoFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LelingphotoFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view tree already inflated from this layout instead of inflating a new one. The
        // layout id chooses which binding the library creates.
        return (LelingphotoFragmentBinding)bind(bindingComponent, view, R.layout.lelingphoto_fragment);
    }
}
