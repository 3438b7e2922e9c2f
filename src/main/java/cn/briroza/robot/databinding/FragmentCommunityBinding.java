/*
 * Binding contract for fragment_community, whose only referenced child is the binding of an
 * included toolbar layout; it also exposes a bindable click listener. The constructor registers
 * the toolbar binding as contained, and the static inflate and bind methods all produce this type
 * for the same layout resource, with or without an explicit binding component.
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

import cn.briroza.robot.R;

public abstract class FragmentCommunityBinding extends ViewDataBinding {
    /**
     * Child binding for the included toolbar; changes in it are routed through this binding.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;
    @Bindable
    protected View.OnClickListener mClickListener;

    protected FragmentCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        // Must follow the assignment above, since it links the stored toolbar binding as a child
        // of this one.
        setContainedBinding(this.toolbarLayout);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCommunityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach: the caller places the returned root.
        return (FragmentCommunityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community, null, false, bindingComponent);
    }
    public static FragmentCommunityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCommunityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_community.
        return (FragmentCommunityBinding)bind(bindingComponent, view, R.layout.fragment_community);
    }
}
