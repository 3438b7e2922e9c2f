/*
 * Declares the binding for the activity_add_device layout, which has no variables of its own and
 * exposes only two included bindings, the toolbar and the nested add-device layout. The static
 * inflate and bind methods build the concrete binding for that layout and fall back to
 * DataBindingUtil's default component when none is given.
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

public abstract class ActivityAddDeviceBinding extends ViewDataBinding {
    @NonNull
    public final ActivityLelingaddDeviceBinding addDeviceLayout;
    @NonNull
    public final ToolbarBinding toolbarLayout;

    protected ActivityAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActivityLelingaddDeviceBinding addDeviceLayout
        , ToolbarBinding toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDeviceLayout = addDeviceLayout;
        this.toolbarLayout = toolbarLayout;
        // Both includes are registered as children, so a rebind either one requests is carried out
        // through this binding.
        setContainedBinding(this.addDeviceLayout);
        setContainedBinding(this.toolbarLayout);
    }

    @NonNull
    public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root at once; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityAddDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_device, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityAddDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_device, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from activity_add_device; the layout id tells the base class
     * which binding to build.
     */
    public static ActivityAddDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddDeviceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityAddDeviceBinding)bind(bindingComponent, view, R.layout.activity_add_device);
    }
}
