/*
 * Wraps the item_device layout, exposing its two text views and a nullable DeviceBean that the
 * concrete subclass copies into them. Callers get an instance only through inflate or bind.
 * Overloads that omit a binding component pass DataBindingUtil.getDefaultComponent(). The others
 * hand R.layout.item_device to the base class's inflateInternal or bind and cast the result to
 * this type, so the layout resource is what selects the concrete subclass.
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
import cn.briroza.robot.logic.bean.DeviceBean;

public abstract class ItemDeviceBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the located views and final afterwards, so callers may keep
     * the reference for the binding's lifetime.
     */
    @NonNull
    public final TextView mid;
    @NonNull
    public final TextView midName;
    /**
     * Written only by setData in the subclass; getData returns this same reference without
     * copying.
     */
    @Bindable
    protected DeviceBean mData;

    /**
     * The subclass passes a local field count of 0, so no observable fields are tracked.
     */
    protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView mid
        , TextView midName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mid = mid;
        this.midName = midName;
    }

    /**
     * Implementations store the bean and request a rebind; null is accepted and later writes null
     * into both texts.
     */
    public abstract void setData(@Nullable DeviceBean Data);

    @Nullable
    public DeviceBean getData() {
        return mData;
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_device, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attach false, the returned root is detached and its root layout
        // params are ignored; the caller must add it to a hierarchy.
        return (ItemDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_device, null, false, bindingComponent);
    }
    public static ItemDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from item_device.
        return (ItemDeviceBinding)bind(bindingComponent, view, R.layout.item_device);
    }
}
