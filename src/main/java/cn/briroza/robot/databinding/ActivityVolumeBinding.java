/*
 * Holds typed references to the views of the activity_volume layout and the click listener they
 * share. The layout has two labelled groups, each with three VerticalSeekBar controls inside a
 * LinearLayout, plus an included toolbar with its own binding. Static inflate and bind methods
 * create an instance from the layout resource or from an already inflated view, delegating to
 * ViewDataBinding. The constructor is protected, so instances come only from these factories. A
 * subclass supplies setClickListener and the binding pass that pushes the listener onto views.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.utils.VerticalSeekBar;

public abstract class ActivityVolumeBinding extends ViewDataBinding {
    @NonNull
    public final TextView fenqu1;
    @NonNull
    public final VerticalSeekBar fenqu1gongfang1;
    @NonNull
    public final VerticalSeekBar fenqu1gongfang2;
    @NonNull
    public final VerticalSeekBar fenqu1yinliang;
    @NonNull
    public final TextView fenqu2;
    @NonNull
    public final VerticalSeekBar fenqu2gongfang1;
    @NonNull
    public final VerticalSeekBar fenqu2gongfang2;
    @NonNull
    public final VerticalSeekBar fenqu2yinliang;
    @NonNull
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final LinearLayout volumeLayout1;
    @NonNull
    public final LinearLayout volumeLayout2;
    /**
     * Holds the last listener passed to setClickListener. getClickListener reads it back, and it
     * is copied onto views when bindings run. It is null until a listener is set.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Takes views already located in the inflated hierarchy; _localFieldCount is the number of
     * observable fields the subclass tracks.
     */
    protected ActivityVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView fenqu1
        , VerticalSeekBar fenqu1gongfang1
        , VerticalSeekBar fenqu1gongfang2
        , VerticalSeekBar fenqu1yinliang
        , TextView fenqu2
        , VerticalSeekBar fenqu2gongfang1
        , VerticalSeekBar fenqu2gongfang2
        , VerticalSeekBar fenqu2yinliang
        , ToolbarBinding toolbarLayout
        , LinearLayout volumeLayout1
        , LinearLayout volumeLayout2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fenqu1 = fenqu1;
        this.fenqu1gongfang1 = fenqu1gongfang1;
        this.fenqu1gongfang2 = fenqu1gongfang2;
        this.fenqu1yinliang = fenqu1yinliang;
        this.fenqu2 = fenqu2;
        this.fenqu2gongfang1 = fenqu2gongfang1;
        this.fenqu2gongfang2 = fenqu2gongfang2;
        this.fenqu2yinliang = fenqu2yinliang;
        this.toolbarLayout = toolbarLayout;
        this.volumeLayout1 = volumeLayout1;
        this.volumeLayout2 = volumeLayout2;
        // Ties the included toolbar binding to this one. It must run after toolbarLayout is
        // assigned, since it passes the field's current value.
        setContainedBinding(this.toolbarLayout);
    }

    /**
     * Implementations store the listener and schedule a rebind so that it reaches the clickable
     * views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_volume into root, attaching only when attachToRoot is true, and uses
        // the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Both inflate paths end here with the fixed layout id; bindingComponent may be null.
        return (ActivityVolumeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_volume, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVolumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the view is not attached and its layout params are not
        // resolved against any container.
        return (ActivityVolumeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_volume, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from activity_volume instead of inflating a new one.
     */
    public static ActivityVolumeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVolumeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityVolumeBinding)bind(bindingComponent, view, R.layout.activity_volume);
    }
}
