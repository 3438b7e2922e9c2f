/*
 * Exposes the views of the edu_selectclasshour_activity layout as final fields, together with one
 * bindable click listener. The views are a title, a buy text, an ExpandableGridView, top bar, info
 * text, back control and picture. Static inflate and bind overloads hand the layout id to
 * ViewDataBinding, which builds EduSelectclasshourActivityBindingImpl. That subclass fills the
 * fields through the protected constructor and implements setClickListener. There, a stored
 * listener is attached to the buy and info views on the next rebind.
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
import cn.briroza.robot.edu.util.ExpandableGridView;

public abstract class EduSelectclasshourActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView bbtvTitle;
    @NonNull
    public final TextView buy;
    @NonNull
    public final ExpandableGridView grid;
    @NonNull
    public final RelativeLayout includeTop;
    @NonNull
    public final TextView info;
    @NonNull
    public final RelativeLayout ivBack;
    @NonNull
    public final ImageView ivPicture;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * Stores each view handed over by the subclass exactly once. _localFieldCount passes straight
     * to ViewDataBinding for its observable-field tracking.
     */
    protected EduSelectclasshourActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bbtvTitle
        , TextView buy
        , ExpandableGridView grid
        , RelativeLayout includeTop
        , TextView info
        , RelativeLayout ivBack
        , ImageView ivPicture
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bbtvTitle = bbtvTitle;
        this.buy = buy;
        this.grid = grid;
        this.includeTop = includeTop;
        this.info = info;
        this.ivBack = ivBack;
        this.ivPicture = ivPicture;
    }

    /**
     * Implemented by the subclass, which marks the listener dirty and schedules a rebind rather
     * than wiring views immediately.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static EduSelectclasshourActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduSelectclasshourActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.edu_selectclasshour_activity under root, attaching only if
        // attachToRoot is true, and casts the binding returned for that layout.
        return (EduSelectclasshourActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_selectclasshour_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EduSelectclasshourActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduSelectclasshourActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Parent is null and attachToRoot false, so the returned tree stands alone until the
        // caller adds it somewhere.
        return (EduSelectclasshourActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_selectclasshour_activity, null, false, bindingComponent);
    }
    /**
     * Binds an existing view of this layout using the default component rather than inflating
     * anew.
     */
    public static EduSelectclasshourActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EduSelectclasshourActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates to the inherited static bind keyed by this layout id and casts the binding it
        // returns.
        return (EduSelectclasshourActivityBinding)bind(bindingComponent, view, R.layout.edu_selectclasshour_activity);
    }
}
