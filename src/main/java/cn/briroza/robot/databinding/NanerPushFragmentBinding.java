/*
 * Typed binding for the naner_push_fragment layout. It exposes fifteen views, six LinearLayouts,
 * six RecyclerViews, two TextViews and a NestedScrollView, plus a bindable click listener. The
 * subclass fills the view fields once from the mapped array and implements setClickListener. That
 * method stores the listener in mClickListener and schedules a rebind that applies it to searchLy,
 * and getClickListener reads the field back. Static inflate and bind factories hand
 * R.layout.naner_push_fragment to ViewDataBinding and cast the result, using DataBindingUtil's
 * default component when none is given.
 */
package cn.briroza.robot.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.briroza.robot.R;

public abstract class NanerPushFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout biaoshenglayout;
    @NonNull
    public final LinearLayout huaijiulayout;
    @NonNull
    public final LinearLayout huayulayout;
    @NonNull
    public final LinearLayout oumeilayout;
    @NonNull
    public final LinearLayout regelayout;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final RecyclerView rv1;
    @NonNull
    public final RecyclerView rv2;
    @NonNull
    public final RecyclerView rv3;
    @NonNull
    public final RecyclerView rv4;
    @NonNull
    public final RecyclerView rv5;
    @NonNull
    public final TextView searchLy;
    @NonNull
    public final NestedScrollView swp;
    @NonNull
    public final TextView tips;
    @NonNull
    public final LinearLayout yueyulayout;
    /**
     * Written only through setClickListener. It may be null, in which case searchLy has its click
     * listener removed on the next rebind.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Parameters come in alphabetical field order, which differs from the slot order in the
     * subclass table. Each argument must therefore be taken from its own slot.
     */
    protected NanerPushFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout biaoshenglayout
        , LinearLayout huaijiulayout
        , LinearLayout huayulayout
        , LinearLayout oumeilayout
        , LinearLayout regelayout
        , RecyclerView rv
        , RecyclerView rv1
        , RecyclerView rv2
        , RecyclerView rv3
        , RecyclerView rv4
        , RecyclerView rv5
        , TextView searchLy
        , NestedScrollView swp
        , TextView tips
        , LinearLayout yueyulayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.biaoshenglayout = biaoshenglayout;
        this.huaijiulayout = huaijiulayout;
        this.huayulayout = huayulayout;
        this.oumeilayout = oumeilayout;
        this.regelayout = regelayout;
        this.rv = rv;
        this.rv1 = rv1;
        this.rv2 = rv2;
        this.rv3 = rv3;
        this.rv4 = rv4;
        this.rv5 = rv5;
        this.searchLy = searchLy;
        this.swp = swp;
        this.tips = tips;
        this.yueyulayout = yueyulayout;
    }

    /**
     * An implementation has to mark the listener dirty and request a rebind. Otherwise a new
     * listener would never reach the view.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        // Returns the stored listener, not the one currently on searchLy. The two differ between a
        // set call and the next executeBindings.
        return mClickListener;
    }

    @NonNull
    public static NanerPushFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NanerPushFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the tree is added to root. The cast assumes the library builds
        // this type for this layout id.
        return (NanerPushFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.naner_push_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NanerPushFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NanerPushFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The view is returned detached, and with no parent the layout_ attributes on the XML root
        // are not applied.
        return (NanerPushFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.naner_push_fragment, null, false, bindingComponent);
    }
    public static NanerPushFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NanerPushFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated tree from this layout instead of inflating a new one.
        return (NanerPushFragmentBinding)bind(bindingComponent, view, R.layout.naner_push_fragment);
    }
}
