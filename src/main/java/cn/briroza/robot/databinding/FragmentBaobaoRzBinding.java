/*
 * Binding contract for fragment_baobao_rz, whose only referenced view is a RecyclerView; it also
 * carries a bindable click listener for the concrete subclass to set. Static inflate overloads
 * create the view tree from that layout, and bind attaches to a tree already inflated from it; the
 * default-component overloads delegate to the deprecated ones that take an explicit component.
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

import cn.briroza.robot.R;

public abstract class FragmentBaobaoRzBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Written by the subclass's setClickListener; null until then.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    protected FragmentBaobaoRzBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once here; the reference is final, so the binding always points at the list
        // found when the tree was mapped.
        this.recyclerView = recyclerView;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static FragmentBaobaoRzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBaobaoRzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentBaobaoRzBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_baobao_rz, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBaobaoRzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBaobaoRzBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Parentless inflation: the root is returned detached, and attaching it is the caller's
        // job.
        return (FragmentBaobaoRzBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_baobao_rz, null, false, bindingComponent);
    }
    public static FragmentBaobaoRzBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBaobaoRzBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Reuses the binding for a view inflated from fragment_baobao_rz; the cast relies on that
        // layout.
        return (FragmentBaobaoRzBinding)bind(bindingComponent, view, R.layout.fragment_baobao_rz);
    }
}
