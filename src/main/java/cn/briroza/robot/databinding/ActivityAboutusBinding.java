/*
 * Declares the binding for the activity_aboutus layout: the text views it exposes, the included
 * toolbar binding and two bindable variables, plus static factories that inflate that layout or
 * bind to a view already inflated from it. A concrete subclass supplies setClickListener and
 * setBean, while the getters here return whatever those setters last stored. The factory overloads
 * that take no component pass DataBindingUtil's default component to the deprecated ones, and
 * those hand the layout id to the base class.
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
import cn.briroza.robot.logic.bean.LoginInfoBean;

public abstract class ActivityAboutusBinding extends ViewDataBinding {
    @NonNull
    public final TextView privacyProtocol;
    @NonNull
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final TextView unregister;
    @NonNull
    public final TextView userProtocol;
    @NonNull
    public final TextView version;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected LoginInfoBean mBean;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks; the
     * concrete class passes 1, for the included toolbar.
     */
    protected ActivityAboutusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView privacyProtocol
        , ToolbarBinding toolbarLayout
        , TextView unregister
        , TextView userProtocol
        , TextView version
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.privacyProtocol = privacyProtocol;
        this.toolbarLayout = toolbarLayout;
        this.unregister = unregister;
        this.userProtocol = userProtocol;
        this.version = version;
        // Registers the toolbar binding as a child of this one, so a rebind the toolbar requests
        // is carried out through this binding.
        setContainedBinding(this.toolbarLayout);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setBean(@Nullable LoginInfoBean Bean);

    @Nullable
    public LoginInfoBean getBean() {
        return mBean;
    }

    @NonNull
    public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityAboutusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_aboutus, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityAboutusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_aboutus, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from activity_aboutus; the layout id tells the base class which
     * binding to build.
     */
    public static ActivityAboutusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAboutusBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityAboutusBinding)bind(bindingComponent, view, R.layout.activity_aboutus);
    }
}
