/*
 * Gives typed access to the edu_billlist_activity layout and a click listener slot. The layout has
 * a RelativeLayout back control, a no-data label, a RecyclerView and a SmartRefreshLayout. Static
 * inflate and bind methods create instances from the layout resource or from an existing view
 * through ViewDataBinding. A subclass provides setClickListener and the binding pass.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class EduBilllistActivityBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout ivBack;
    @NonNull
    public final TextView noData;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final SmartRefreshLayout swp;
    /**
     * Returned by getClickListener; it is null until a listener is stored.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The views arrive already located in the hierarchy; this constructor only stores them.
     */
    protected EduBilllistActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout ivBack
        , TextView noData
        , RecyclerView rv
        , SmartRefreshLayout swp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.noData = noData;
        this.rv = rv;
        this.swp = swp;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static EduBilllistActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the layout is always edu_billlist_activity.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduBilllistActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (EduBilllistActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_billlist_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EduBilllistActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduBilllistActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and leaves the view unattached.
        return (EduBilllistActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_billlist_activity, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was inflated elsewhere from edu_billlist_activity.
     */
    public static EduBilllistActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EduBilllistActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (EduBilllistActivityBinding)bind(bindingComponent, view, R.layout.edu_billlist_activity);
    }
}
