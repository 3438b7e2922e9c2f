/*
 * Abstract binding for the activity_share layout. It exposes the invite button, the recycler view
 * and the included toolbar binding as final fields, and it holds the click listener that a
 * subclass applies. Every static inflate and bind overload ends in the data-binding base with
 * R.layout.activity_share. The forms without a component argument supply DataBindingUtil's default
 * component.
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

public abstract class ActivityShareBinding extends ViewDataBinding {
    @NonNull
    public final Button invite;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolbarBinding toolbarLayout;
    @Bindable
    protected View.OnClickListener mClickListener;

    protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button invite
        , RecyclerView recyclerView
        , ToolbarBinding toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.invite = invite;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
        // Registers the toolbar as a nested binding so the base class treats it as part of this
        // one. It has to come after the assignment above, because the field is what gets passed.
        setContainedBinding(this.toolbarLayout);
    }

    /**
     * The subclass implements this and also marks the listener dirty and schedules a rebind. The
     * getter below only reads the field.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns the base ViewDataBinding, so this cast relies on the layout id
        // naming the layout this class binds. With attachToRoot false, a non-null root still
        // supplies layout params.
        return (ActivityShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_share, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the inflated root stays detached and takes no layout params from
        // a parent.
        return (ActivityShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_share, null, false, bindingComponent);
    }
    public static ActivityShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityShareBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated instead of inflating. The layout id tells the base
        // which binding to build for it.
        return (ActivityShareBinding)bind(bindingComponent, view, R.layout.activity_share);
    }
}
