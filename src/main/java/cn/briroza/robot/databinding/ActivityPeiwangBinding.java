/*
 * Declares the binding type for the activity_peiwang layout. It holds the wifi button, the
 * included toolbar as a nested ToolbarBinding, and a bindable click listener. The constructor
 * stores both views and registers the toolbar binding as contained in this one. setClickListener
 * is abstract, so the concrete subclass decides where the listener is applied. The factories
 * choose between inflating R.layout.activity_peiwang and binding an existing view, and pass the
 * default component when none is given.
 */
package cn.briroza.robot.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.briroza.robot.R;

public abstract class ActivityPeiwangBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final Button wifi;
    /**
     * Null until the subclass setter stores a value. getClickListener returns this field.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    protected ActivityPeiwangBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding toolbarLayout
        , Button wifi
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.wifi = wifi;
        // Runs after the field is assigned, so it receives the nested binding rather than null. It
        // links the toolbar binding to this binding as its container.
        setContainedBinding(this.toolbarLayout);
    }

    /**
     * In the concrete subclass, the listener reaches only the wifi button.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityPeiwangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPeiwangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_peiwang, attaching it to root only when attachToRoot is true.
        return (ActivityPeiwangBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_peiwang, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPeiwangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPeiwangBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityPeiwangBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_peiwang, null, false, bindingComponent);
    }
    public static ActivityPeiwangBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPeiwangBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was bound as activity_peiwang.
        return (ActivityPeiwangBinding)bind(bindingComponent, view, R.layout.activity_peiwang);
    }
}
