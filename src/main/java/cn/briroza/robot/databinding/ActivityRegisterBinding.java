/*
 * Declares the binding type for the activity_register layout. It holds text views, edit fields, a
 * button, the included toolbar as a nested ToolbarBinding, and a bindable click listener. The
 * constructor stores every view and then registers the toolbar binding as contained in this one.
 * setClickListener is abstract, so a subclass decides which views receive the listener. The static
 * factories inflate R.layout.activity_register or bind an existing view, and pass
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import android.widget.TextView;

import cn.briroza.robot.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final TextView getVerifyCode;
    @NonNull
    public final Button login;
    @NonNull
    public final EditText mobile;
    @NonNull
    public final EditText password;
    @NonNull
    public final TextView phonecode;
    @NonNull
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final EditText verifyCodeEt;
    /**
     * Holds the listener that the subclass setter stores. getClickListener returns it, or null
     * before any set.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The views are matched by position, so a subclass must pass them in exactly this order.
     * toolbarLayout is a nested binding, not a view.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView getVerifyCode
        , Button login
        , EditText mobile
        , EditText password
        , TextView phonecode
        , ToolbarBinding toolbarLayout
        , EditText verifyCodeEt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.getVerifyCode = getVerifyCode;
        this.login = login;
        this.mobile = mobile;
        this.password = password;
        this.phonecode = phonecode;
        this.toolbarLayout = toolbarLayout;
        this.verifyCodeEt = verifyCodeEt;
        // Runs after all assignments, so the contained binding that is registered is the toolbar
        // binding passed in.
        setContainedBinding(this.toolbarLayout);
    }

    /**
     * The subclass implementation decides which views receive the listener.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on R.layout.activity_register resolving to this binding type.
        return (ActivityRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached from any parent. The caller adds the root view where it is needed.
        return (ActivityRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, null, false, bindingComponent);
    }
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view tree to the register layout id and casts the result.
        return (ActivityRegisterBinding)bind(bindingComponent, view, R.layout.activity_register);
    }
}
