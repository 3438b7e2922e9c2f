/*
 * Exposes the views of the activity_login layout as public final fields and holds one bindable
 * click listener that a subclass applies to them. Instances come only from the static factories:
 * inflate builds the layout from R.layout.activity_login, and bind attaches to a view tree that
 * already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the work and cast
 * the result. setClickListener is abstract, so which views receive the listener, and when, is
 * decided by the concrete subclass; getClickListener only reads the stored field.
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

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView codeLogin;
    @NonNull
    public final TextView forget;
    @NonNull
    public final Button login;
    @NonNull
    public final EditText mobile;
    @NonNull
    public final EditText password;
    @NonNull
    public final TextView register;
    @NonNull
    public final TextView wechat;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The view arguments are matched by position, so a subclass must pass them in exactly this
     * order. The super call must come first, before any field is assigned.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView codeLogin
        , TextView forget
        , Button login
        , EditText mobile
        , EditText password
        , TextView register
        , TextView wechat
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeLogin = codeLogin;
        this.forget = forget;
        this.login = login;
        this.mobile = mobile;
        this.password = password;
        this.register = register;
        this.wechat = wechat;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component rather than null, so this call behaves the same as the
        // four-argument overload given that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false means the inflated tree is returned detached, and
        // the caller must add its root to a container.
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
    }
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the binding found for R.layout.activity_login is an
        // ActivityLoginBinding.
        return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
    }
}
