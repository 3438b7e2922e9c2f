/*
 * Exposes the views of the edu_newuser_activity layout as typed fields and holds one bindable
 * click listener, leaving it to a concrete subclass to pass that listener to the views. Callers
 * get an instance from one of the static inflate methods, which build the view tree from the
 * layout, or from bind, which wraps a tree that is already inflated. Every path ends by casting
 * the ViewDataBinding that the base class returns. The overloads that take a binding component are
 * deprecated; the shorter ones forward to them with DataBindingUtil's default component.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;

public abstract class EduNewuserActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView bbtvTitle;
    @NonNull
    public final TextView buy;
    @NonNull
    public final RelativeLayout includeTop;
    @NonNull
    public final TextView info;
    @NonNull
    public final RelativeLayout ivBack;
    @NonNull
    public final ImageView ivPicture;
    /**
     * Written by the subclass's setClickListener, which also schedules the rebind that hands it to
     * the views; it stays null until a listener is set.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Each view is stored exactly as passed in. localFieldCount goes on to ViewDataBinding, which
     * uses it to size its table of observed fields.
     */
    protected EduNewuserActivityBinding(Object bindingComponent, View root_, int localFieldCount
        , TextView bbtvTitle
        , TextView buy
        , RelativeLayout includeTop
        , TextView info
        , RelativeLayout ivBack
        , ImageView ivPicture
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.bbtvTitle = bbtvTitle;
        this.buy = buy;
        this.includeTop = includeTop;
        this.info = info;
        this.ivBack = ivBack;
        this.ivPicture = ivPicture;
    }

    /**
     * Implementations must store the listener and request a rebind, or the views never receive it.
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
    public static EduNewuserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EduNewuserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (EduNewuserActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edu_newuser_activity, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * hierarchy itself.
     */
    @NonNull
    public static EduNewuserActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EduNewuserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (EduNewuserActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edu_newuser_activity, null, false, bindingComponent);
    }

    /**
     * Wraps a view tree that was already inflated from edu_newuser_activity, using the default
     * binding component.
     */
    public static EduNewuserActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EduNewuserActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (EduNewuserActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.edu_newuser_activity);
    }
}
