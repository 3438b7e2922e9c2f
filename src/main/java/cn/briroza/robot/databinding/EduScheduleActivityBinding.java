/*
 * Gives typed access to the views of the edu_schedule_activity layout as final fields, plus one
 * bindable click listener. The views are a title, top bar, back control, an empty-state block with
 * image and text, a RecyclerView and a SmartRefreshLayout. The static inflate and bind overloads
 * pass the layout id to ViewDataBinding, which returns the concrete
 * EduScheduleActivityBindingImpl. That subclass fills the fields once through the protected
 * constructor and decides what setClickListener does. Callers inflate or bind first, then read the
 * views or set the listener.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class EduScheduleActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView bbtvTitle;
    @NonNull
    public final RelativeLayout includeTop;
    @NonNull
    public final RelativeLayout ivBack;
    @NonNull
    public final RelativeLayout noData;
    @NonNull
    public final ImageView noDataIv;
    @NonNull
    public final TextView noDataTv;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final SmartRefreshLayout swp;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Receives every view already located by the subclass and stores each exactly once.
     * _localFieldCount goes up unchanged so ViewDataBinding can size its tracking of observable
     * fields.
     */
    protected EduScheduleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bbtvTitle
        , RelativeLayout includeTop
        , RelativeLayout ivBack
        , RelativeLayout noData
        , ImageView noDataIv
        , TextView noDataTv
        , RecyclerView rv
        , SmartRefreshLayout swp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bbtvTitle = bbtvTitle;
        this.includeTop = includeTop;
        this.ivBack = ivBack;
        this.noData = noData;
        this.noDataIv = noDataIv;
        this.noDataTv = noDataTv;
        this.rv = rv;
        this.swp = swp;
    }

    /**
     * Abstract so the concrete binding chooses whether storing a listener also marks it dirty or
     * requests a rebind.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Common entry point: supplies the process-wide default binding component and delegates to the
     * four-argument overload.
     */
    @NonNull
    public static EduScheduleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduScheduleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.edu_schedule_activity under root, attaching only when
        // attachToRoot is true, and returns the binding built for it. The cast holds as long as
        // that layout maps to this type.
        return (EduScheduleActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_schedule_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EduScheduleActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduScheduleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the new view is returned unattached and without
        // parent-derived layout params.
        return (EduScheduleActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_schedule_activity, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static EduScheduleActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EduScheduleActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for view through the inherited static bind, keyed by
        // R.layout.edu_schedule_activity, then casts it.
        return (EduScheduleActivityBinding)bind(bindingComponent, view, R.layout.edu_schedule_activity);
    }
}
