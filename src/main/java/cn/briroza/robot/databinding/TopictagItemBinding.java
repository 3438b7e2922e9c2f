/*
 * Gives code a typed handle on the topic tag item layout, whose one exposed view is the TextView
 * tv. Callers inflate the layout through a static inflate overload, or attach to a view that is
 * already inflated with bind. Each path hands R.layout.topictag_item to a ViewDataBinding helper
 * and casts the result to this type. Overloads without a component use DataBindingUtil's default
 * one.
 */
package cn.briroza.robot.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.briroza.robot.R;

public abstract class TopictagItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tv;

    /**
     * The subclass supplies the TextView it located in the layout. The final field keeps that same
     * view for as long as the binding lives.
     */
    protected TopictagItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv = tv;
    }

    @NonNull
    public static TopictagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TopictagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TopictagItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.topictag_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TopictagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TopictagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching here. The returned root must be added to a view tree by the
        // caller.
        return (TopictagItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.topictag_item, null, false, bindingComponent);
    }
    public static TopictagItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TopictagItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (TopictagItemBinding)bind(bindingComponent, view, R.layout.topictag_item);
    }
}
