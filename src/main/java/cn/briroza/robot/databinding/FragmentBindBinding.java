/*
 * Binding contract for fragment_bind, holding its bind text view and the binding of an included
 * toolbar layout, plus a bindable click listener. The constructor links the toolbar binding to
 * this one, so both are driven together; instances come from the static inflate or bind methods,
 * which all target the same layout resource.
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
import android.widget.TextView;

import cn.briroza.robot.R;

public abstract class FragmentBindBinding extends ViewDataBinding {
    @NonNull
    public final TextView bind;
    /**
     * Binding of the included toolbar layout rather than a plain view; its own views are reached
     * through it.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;
    @Bindable
    protected View.OnClickListener mClickListener;

    protected FragmentBindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bind
        , ToolbarBinding toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bind = bind;
        this.toolbarLayout = toolbarLayout;
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests are handled through this one instead of running alone.
        setContainedBinding(this.toolbarLayout);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentBindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bind, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated without a parent and left detached.
        return (FragmentBindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bind, null, false, bindingComponent);
    }
    public static FragmentBindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBindBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from fragment_bind.
        return (FragmentBindBinding)bind(bindingComponent, view, R.layout.fragment_bind);
    }
}
