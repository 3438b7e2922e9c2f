/*
 * Exposes the views of the activity_lelingadd_device layout as final fields and holds one bindable
 * variable, a click listener. The subclass constructor hands in the mapped views, its
 * setClickListener stores the listener and schedules a rebind, and getClickListener reads the
 * stored field back. Static inflate and bind overloads fill in the DataBindingUtil default
 * component, or a null parent with no attach, pass the layout id to the ViewDataBinding base and
 * cast the result to this type.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.briroza.robot.R;

public abstract class ActivityLelingaddDeviceBinding extends ViewDataBinding {
    @NonNull
    public final Button addDevice;
    @NonNull
    public final ImageView headIv;
    @NonNull
    public final ImageView headIv2;
    @NonNull
    public final ImageView headIv3;
    @NonNull
    public final EditText mid;
    @NonNull
    public final EditText midName;
    /**
     * Written by the subclass setter; getClickListener returns the last value set even before a
     * binding pass has applied it.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    protected ActivityLelingaddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button addDevice
        , ImageView headIv
        , ImageView headIv2
        , ImageView headIv3
        , EditText mid
        , EditText midName
    ) {
        // The views arrive already located by the subclass; this constructor only stores them
        // after the base is set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.addDevice = addDevice;
        this.headIv = headIv;
        this.headIv2 = headIv2;
        this.headIv3 = headIv3;
        this.mid = mid;
        this.midName = midName;
    }

    /**
     * The implementation also marks the listener dirty and requests a rebind; assigning the field
     * alone would leave the views with the old listener.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityLelingaddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLelingaddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The base builds the binding for this layout id; the cast returns it as this type.
        return (ActivityLelingaddDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_lelingadd_device, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLelingaddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLelingaddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the root gets no container layout params.
        return (ActivityLelingaddDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_lelingadd_device, null, false, bindingComponent);
    }
    public static ActivityLelingaddDeviceBinding bind(@NonNull View view) {
        // For a tree already inflated from activity_lelingadd_device, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLelingaddDeviceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the base which binding to build for the view.
        return (ActivityLelingaddDeviceBinding)bind(bindingComponent, view, R.layout.activity_lelingadd_device);
    }
}
