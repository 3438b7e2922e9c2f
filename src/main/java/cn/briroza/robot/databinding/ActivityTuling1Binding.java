/*
 * Abstract binding for the activity_tuling1 layout, which exposes no views and declares no
 * variables. Every static inflate and bind overload resolves to the data-binding base with
 * R.layout.activity_tuling1. The overloads without a component argument pass DataBindingUtil's
 * default component, and the others are marked deprecated.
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

public abstract class ActivityTuling1Binding extends ViewDataBinding {

    protected ActivityTuling1Binding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // The local field count passes straight through. The subclass supplies 0 because there is
        // nothing to observe.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityTuling1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTuling1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the base building the binding class that belongs to activity_tuling1.
        return (ActivityTuling1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tuling1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTuling1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTuling1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the inflated root is not attached to anything.
        return (ActivityTuling1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tuling1, null, false, bindingComponent);
    }
    public static ActivityTuling1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTuling1Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (ActivityTuling1Binding)bind(bindingComponent, view, R.layout.activity_tuling1);
    }
}
