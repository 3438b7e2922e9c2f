/*
 * Gives code a typed handle on the toolbar layout, whose one exposed view is the TitleBar. A
 * caller either inflates the layout through one of the static inflate overloads or attaches to an
 * already-inflated view with bind. Every path ends in a ViewDataBinding helper given
 * R.layout.toolbar, and the result is cast to this type. The overloads without a component pass
 * DataBindingUtil's default one.
 */
package cn.briroza.robot.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.briroza.robot.R;
import cn.briroza.xframework.core.weiget.TitleBar;

public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    /**
     * The subclass passes in the TitleBar it found in the layout. The field is final, so it stays
     * the same view for the binding's whole life.
     */
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and never attaches. The caller must add the returned root to a
        // view tree itself.
        return (ToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar, null, false, bindingComponent);
    }
    public static ToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ToolbarBinding)bind(bindingComponent, view, R.layout.toolbar);
    }
}
