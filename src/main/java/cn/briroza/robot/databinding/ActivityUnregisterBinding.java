/*
 * Abstract binding for the activity_unregister layout. It holds the included toolbar binding and
 * the unregister button, plus two bindable values: a click listener and a LoginInfoBean. The
 * subclass implements the setters for both and decides what each change triggers; the getters only
 * read the protected fields. The static inflate and bind overloads resolve to the data-binding
 * base with R.layout.activity_unregister and fall back to DataBindingUtil's default component.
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

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.LoginInfoBean;

public abstract class ActivityUnregisterBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final Button unregister;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected LoginInfoBean mBean;

    protected ActivityUnregisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding toolbarLayout
        , Button unregister
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.unregister = unregister;
        // Links the toolbar as a contained binding. This must follow the assignment, because the
        // field is the argument.
        setContainedBinding(this.toolbarLayout);
    }

    /**
     * The subclass stores the listener and schedules a rebind that applies it to the unregister
     * button.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * The subclass implements this. The getter returns whatever was last stored, or null.
     */
    public abstract void setBean(@Nullable LoginInfoBean Bean);

    @Nullable
    public LoginInfoBean getBean() {
        return mBean;
    }

    @NonNull
    public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast is valid only because the layout id names this binding's layout.
        return (ActivityUnregisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_unregister, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the result is not attached.
        return (ActivityUnregisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_unregister, null, false, bindingComponent);
    }
    public static ActivityUnregisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUnregisterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from activity_unregister.
        return (ActivityUnregisterBinding)bind(bindingComponent, view, R.layout.activity_unregister);
    }
}
