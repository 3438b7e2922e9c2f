/*
 * Binding contract for fragment_main, exposing a BottomBar and a FrameLayout named flTabContainer,
 * plus a bindable click listener. A concrete subclass implements setClickListener; callers create
 * the binding with the static inflate methods or attach it to an existing tree with bind, and each
 * path resolves to the fragment_main layout resource.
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
import android.widget.FrameLayout;

import cn.briroza.robot.R;
import cn.briroza.xframework.core.weiget.BottomBar;

public abstract class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final BottomBar bottomBar;
    /**
     * The binding only holds this reference; nothing here puts content into the FrameLayout.
     */
    @NonNull
    public final FrameLayout flTabContainer;
    /**
     * Null until the subclass's setClickListener stores a listener.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomBar bottomBar
        , FrameLayout flTabContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.flTabContainer = flTabContainer;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component shortcut for the deprecated four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Attaches to root only when attachToRoot is true; otherwise a given root only supplies
        // layout params.
        return (FragmentMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null root: the new view is returned detached.
        return (FragmentMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, null, false, bindingComponent);
    }
    public static FragmentMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the binding found or created for a view inflated from fragment_main.
        return (FragmentMainBinding)bind(bindingComponent, view, R.layout.fragment_main);
    }
}
