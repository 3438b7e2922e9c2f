/*
 * Declares the set_shenfen layout's three view references (a button, a TextView and a RadioGroup)
 * plus a bindable click listener. Static methods inflate activity_set_shenfen or bind to a view
 * already inflated from it.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.briroza.robot.R;

public abstract class ActivitySetShenfenBinding extends ViewDataBinding {
    @NonNull
    public final Button addDevice;
    @NonNull
    public final TextView close;
    @NonNull
    public final RadioGroup types;
    /**
     * Held here, returned by getClickListener and written by the subclass's setter; null is
     * permitted.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Arguments arrive in the order addDevice, close, types, and each is stored once in a final
     * field.
     */
    protected ActivitySetShenfenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button addDevice
        , TextView close
        , RadioGroup types
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDevice = addDevice;
        this.close = close;
        this.types = types;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * The public overloads supply the default binding component and defer to the deprecated
     * variants.
     */
    @NonNull
    public static ActivitySetShenfenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySetShenfenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_set_shenfen under root, attaching only when attachToRoot is true, and
        // casts the result.
        return (ActivitySetShenfenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_shenfen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySetShenfenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySetShenfenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching, so the caller adds the returned root view itself.
        return (ActivitySetShenfenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_shenfen, null, false, bindingComponent);
    }
    public static ActivitySetShenfenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySetShenfenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from activity_set_shenfen; the layout id names the layout
        // it came from.
        return (ActivitySetShenfenBinding)bind(bindingComponent, view, R.layout.activity_set_shenfen);
    }
}
