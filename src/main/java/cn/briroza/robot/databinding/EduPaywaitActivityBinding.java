/*
 * Gives typed access to sixteen views of the edu_paywait_activity layout (eleven TextViews, one
 * CheckBox, one ImageView and three RelativeLayouts) and holds one bindable click listener,
 * leaving it to a concrete subclass to pass that listener to the views. Instances come from the
 * static inflate methods, which build the tree from the layout, or from bind, which wraps a tree
 * that is already inflated. Each path casts the ViewDataBinding that the base class returns. The
 * overloads that take a binding component are deprecated; the shorter ones forward to them with
 * DataBindingUtil's default component.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;

public abstract class EduPaywaitActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView bbtvTitle;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final TextView classname;
    @NonNull
    public final TextView classnum;
    @NonNull
    public final TextView classtime;
    @NonNull
    public final TextView factmoney;
    @NonNull
    public final ImageView headIcon;
    @NonNull
    public final RelativeLayout includeTop;
    @NonNull
    public final RelativeLayout ivBack;
    @NonNull
    public final TextView listnum;
    @NonNull
    public final TextView listtime;
    @NonNull
    public final RelativeLayout pay;
    @NonNull
    public final TextView salebefore;
    @NonNull
    public final TextView salemoney;
    @NonNull
    public final TextView service;
    @NonNull
    public final TextView time;
    /**
     * Set through the subclass's setClickListener, which also schedules the rebind that applies it
     * to pay and service; it stays null until a listener is set.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The views arrive in alphabetical field order, not layout order, and are stored unchanged.
     * Adding a view therefore shifts every later argument. localFieldCount goes on to
     * ViewDataBinding, which uses it to size its table of observed fields.
     */
    protected EduPaywaitActivityBinding(Object bindingComponent, View root_, int localFieldCount
        , TextView bbtvTitle
        , CheckBox checkbox
        , TextView classname
        , TextView classnum
        , TextView classtime
        , TextView factmoney
        , ImageView headIcon
        , RelativeLayout includeTop
        , RelativeLayout ivBack
        , TextView listnum
        , TextView listtime
        , RelativeLayout pay
        , TextView salebefore
        , TextView salemoney
        , TextView service
        , TextView time
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.bbtvTitle = bbtvTitle;
        this.checkbox = checkbox;
        this.classname = classname;
        this.classnum = classnum;
        this.classtime = classtime;
        this.factmoney = factmoney;
        this.headIcon = headIcon;
        this.includeTop = includeTop;
        this.ivBack = ivBack;
        this.listnum = listnum;
        this.listtime = listtime;
        this.pay = pay;
        this.salebefore = salebefore;
        this.salemoney = salemoney;
        this.service = service;
        this.time = time;
    }

    /**
     * Implementations must store the listener and request a rebind so that it reaches the views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * root and attachToRoot are passed unchanged to the layout inflation.
     */
    @NonNull
    public static EduPaywaitActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EduPaywaitActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (EduPaywaitActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edu_paywait_activity, root, attachToRoot, bindingComponent);
    }
    /**
     * There is no parent and no attaching, so the caller adds getRoot() to a view hierarchy
     * itself.
     */
    @NonNull
    public static EduPaywaitActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EduPaywaitActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (EduPaywaitActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edu_paywait_activity, null, false, bindingComponent);
    }

    /**
     * Wraps a view tree that was already inflated from edu_paywait_activity, using the default
     * binding component.
     */
    public static EduPaywaitActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EduPaywaitActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (EduPaywaitActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.edu_paywait_activity);
    }
}
