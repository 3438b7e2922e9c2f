/*
 * Binding contract for fragment_mydevice, holding its Button, RecyclerView, SmartRefreshLayout and
 * the binding of an included toolbar layout, plus a bindable click listener. The constructor
 * stores these references once and registers the toolbar binding as contained, so that binding is
 * driven through this one. Static inflate overloads build the tree from the layout and bind wraps
 * an existing one; the overloads without a component fill in DataBindingUtil's default.
 */
package cn.briroza.robot.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.briroza.robot.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMydeviceBinding extends ViewDataBinding {
    @NonNull
    public final Button bind;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Refresh container from the SmartRefresh library; this contract only holds the reference and
     * sets no refresh behaviour.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ToolbarBinding toolbarLayout;
    /**
     * Backing field for the listener; the subclass's setClickListener writes it.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    protected FragmentMydeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button bind
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , ToolbarBinding toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bind = bind;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbarLayout = toolbarLayout;
        // Called after the toolbar field is assigned, linking that child binding to this one.
        setContainedBinding(this.toolbarLayout);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static FragmentMydeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMydeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_mydevice into root when attachToRoot is true and
        // returns its binding, cast to this type.
        return (FragmentMydeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mydevice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMydeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMydeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The returned root is detached; the caller must add it to a container.
        return (FragmentMydeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mydevice, null, false, bindingComponent);
    }
    public static FragmentMydeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMydeviceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMydeviceBinding)bind(bindingComponent, view, R.layout.fragment_mydevice);
    }
}
