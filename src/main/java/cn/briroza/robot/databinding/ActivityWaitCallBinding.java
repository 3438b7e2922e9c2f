/*
 * Gives typed access to the activity_wait_call layout and the click listener bound to it. The
 * layout has a call-state label, a CameraDecodePreview, a hang-up label and a name label. Static
 * inflate and bind methods build an instance from the layout resource or an existing view through
 * ViewDataBinding. A subclass provides setClickListener and the binding logic. There is no
 * included layout, so no contained binding is registered.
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

import com.tutk.libTUTKMedia.CameraDecodePreview;

public abstract class ActivityWaitCallBinding extends ViewDataBinding {
    @NonNull
    public final TextView callState;
    @NonNull
    public final CameraDecodePreview decodePreview;
    @NonNull
    public final TextView hangup;
    @NonNull
    public final TextView nameTx;
    /**
     * Stored by setClickListener and returned by getClickListener; it is null until a listener is
     * set.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Receives the views already located in the inflated hierarchy and only stores them;
     * _localFieldCount comes from the subclass.
     */
    protected ActivityWaitCallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView callState
        , CameraDecodePreview decodePreview
        , TextView hangup
        , TextView nameTx
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callState = callState;
        this.decodePreview = decodePreview;
        this.hangup = hangup;
        this.nameTx = nameTx;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityWaitCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the layout id is always activity_wait_call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWaitCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityWaitCallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_wait_call, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWaitCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWaitCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the view is not attached and gets no parent-based layout
        // params.
        return (ActivityWaitCallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_wait_call, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was inflated elsewhere from activity_wait_call.
     */
    public static ActivityWaitCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWaitCallBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityWaitCallBinding)bind(bindingComponent, view, R.layout.activity_wait_call);
    }
}
