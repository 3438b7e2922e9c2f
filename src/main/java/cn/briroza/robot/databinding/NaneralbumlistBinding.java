/*
 * Typed binding for the naneralbumlist layout. It holds a TextView bbtvTitle, a RelativeLayout
 * ivBack and a RecyclerView rv, which the subclass fills from the mapped view array. Static
 * inflate and bind factories give R.layout.naneralbumlist to ViewDataBinding and cast the binding
 * it returns. Overloads without a component argument pass DataBindingUtil's default one. The
 * layout has no bindable variables, so the type carries view references only.
 */
package cn.briroza.robot.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;

public abstract class NaneralbumlistBinding extends ViewDataBinding {
    @NonNull
    public final TextView bbtvTitle;
    @NonNull
    public final RelativeLayout ivBack;
    @NonNull
    public final RecyclerView rv;

    /**
     * Views arrive in alphabetical field order, which is not the slot order the subclass uses.
     * Each argument must be cast from its own slot.
     */
    protected NaneralbumlistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bbtvTitle
        , RelativeLayout ivBack
        , RecyclerView rv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bbtvTitle = bbtvTitle;
        this.ivBack = ivBack;
        this.rv = rv;
    }

    @NonNull
    public static NaneralbumlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NaneralbumlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated tree is attached to root. With false, root is used
        // only for the layout params of the XML root.
        return (NaneralbumlistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.naneralbumlist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NaneralbumlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NaneralbumlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the view is returned detached and the layout_ attributes on its root are
        // not applied.
        return (NaneralbumlistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.naneralbumlist, null, false, bindingComponent);
    }
    public static NaneralbumlistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NaneralbumlistBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a tree already inflated from this layout instead of inflating a new one.
        return (NaneralbumlistBinding)bind(bindingComponent, view, R.layout.naneralbumlist);
    }
}
