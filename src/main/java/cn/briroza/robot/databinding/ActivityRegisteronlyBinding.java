/*
 * Declares the typed view references and the bindable click listener for the registeronly layout,
 * plus static entry points that inflate that layout or attach to an already inflated view. Every
 * field is final and set once in the constructor, whose parameter order a subclass must follow.
 * The concrete setter for the listener is left to the subclass.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.briroza.robot.R;

public abstract class ActivityRegisteronlyBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox boyIcon;
    @NonNull
    public final Button buttonfinish;
    @NonNull
    public final TextView getVerifyCode;
    @NonNull
    public final CheckBox girlIcon;
    @NonNull
    public final LinearLayout infolayout;
    @NonNull
    public final Button login;
    @NonNull
    public final EditText mobile;
    @NonNull
    public final EditText password;
    @NonNull
    public final TextView phonecode;
    @NonNull
    public final LinearLayout phonelayout;
    /**
     * This is a nested binding rather than a view; the constructor registers it as contained so it
     * is tied to this binding.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final EditText tvBirth;
    @NonNull
    public final EditText tvName;
    @NonNull
    public final EditText verifyCodeEt;
    /**
     * Written by the subclass setter and read back by getClickListener; the annotations allow it
     * to be null.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    protected ActivityRegisteronlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox boyIcon
        , Button buttonfinish
        , TextView getVerifyCode
        , CheckBox girlIcon
        , LinearLayout infolayout
        , Button login
        , EditText mobile
        , EditText password
        , TextView phonecode
        , LinearLayout phonelayout
        , ToolbarBinding toolbarLayout
        , EditText tvBirth
        , EditText tvName
        , EditText verifyCodeEt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boyIcon = boyIcon;
        this.buttonfinish = buttonfinish;
        this.getVerifyCode = getVerifyCode;
        this.girlIcon = girlIcon;
        this.infolayout = infolayout;
        this.login = login;
        this.mobile = mobile;
        this.password = password;
        this.phonecode = phonecode;
        this.phonelayout = phonelayout;
        this.toolbarLayout = toolbarLayout;
        this.tvBirth = tvBirth;
        this.tvName = tvName;
        this.verifyCodeEt = verifyCodeEt;
        // This call must come after the field assignments, because it receives the toolbar
        // reference just stored.
        setContainedBinding(this.toolbarLayout);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * The non-deprecated overloads supply the default binding component and delegate to the
     * deprecated ones.
     */
    @NonNull
    public static ActivityRegisteronlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRegisteronlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout parameters, and attachToRoot decides whether the inflated view is
        // added to it; the result is cast to this type.
        return (ActivityRegisteronlyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_registeronly, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisteronlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRegisteronlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ActivityRegisteronlyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_registeronly, null, false, bindingComponent);
    }
    public static ActivityRegisteronlyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisteronlyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view already inflated from activity_registeronly; the layout id selects the
        // binding for that layout.
        return (ActivityRegisteronlyBinding)bind(bindingComponent, view, R.layout.activity_registeronly);
    }
}
