/*
 * Declares the binding type for the activity_personal layout. It holds three clickable text views,
 * the included toolbar as a nested ToolbarBinding, and a bindable click listener. The constructor
 * stores the views and registers the toolbar binding as contained. The abstract setClickListener
 * lets the subclass apply the one listener to the three text views. The inflate and bind factories
 * work on R.layout.activity_personal, and the overloads without a component pass the default one.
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
import android.widget.TextView;

import cn.briroza.robot.R;

public abstract class ActivityPersonalBinding extends ViewDataBinding {
    @NonNull
    public final TextView lelingShenfen;
    @NonNull
    public final TextView setNickname;
    @NonNull
    public final TextView setShenfen;
    @NonNull
    public final ToolbarBinding toolbarLayout;
    /**
     * Shared by all three text views. It stays null until setClickListener runs.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Arguments are matched by position. The concrete subclass supplies them from slots 4, 2, 3
     * and 1 of its mapped array.
     */
    protected ActivityPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView lelingShenfen
        , TextView setNickname
        , TextView setShenfen
        , ToolbarBinding toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lelingShenfen = lelingShenfen;
        this.setNickname = setNickname;
        this.setShenfen = setShenfen;
        this.toolbarLayout = toolbarLayout;
        // Called last, once toolbarLayout holds the nested binding, so it links that binding to
        // this one.
        setContainedBinding(this.toolbarLayout);
    }

    /**
     * The listener that is set is applied to lelingShenfen, setNickname and setShenfen.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityPersonalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the caller attaches the returned root.
        return (ActivityPersonalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal, null, false, bindingComponent);
    }
    public static ActivityPersonalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPersonalBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the binding for R.layout.activity_personal is an
        // ActivityPersonalBinding.
        return (ActivityPersonalBinding)bind(bindingComponent, view, R.layout.activity_personal);
    }
}
