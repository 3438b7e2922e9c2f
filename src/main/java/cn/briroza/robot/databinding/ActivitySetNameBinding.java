/*
 * Declares the set-name layout's three view references and a bindable click listener, with static
 * methods that inflate activity_set_name or bind to a view already inflated from it. The subclass
 * fills the fields in the constructor and implements the listener setter.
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

public abstract class ActivitySetNameBinding extends ViewDataBinding {
    @NonNull
    public final EditText name;
    @NonNull
    public final Button ok;
    @NonNull
    public final TextView title;
    /**
     * Read by getClickListener and written by the subclass setter; it may be null.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Views must be passed in the order name, ok, title, and each is stored once in a final field.
     */
    protected ActivitySetNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText name
        , Button ok
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.ok = ok;
        this.title = title;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * The public overloads pass the default binding component on to the deprecated ones that
     * accept it.
     */
    @NonNull
    public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated root is added to root; root may be null.
        return (ActivitySetNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_name, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, leaving the caller to attach the returned root.
        return (ActivitySetNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_name, null, false, bindingComponent);
    }
    public static ActivitySetNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySetNameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view, identified by the activity_set_name layout id.
        return (ActivitySetNameBinding)bind(bindingComponent, view, R.layout.activity_set_name);
    }
}
