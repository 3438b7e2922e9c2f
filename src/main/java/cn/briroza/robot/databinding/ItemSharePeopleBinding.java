/*
 * Wraps the item_share_people layout, exposing a mobile text view, a type-name text view, and a
 * nullable UserBean. Instances come only from inflate or bind. Overloads without a component fall
 * back to DataBindingUtil.getDefaultComponent(), and the rest route R.layout.item_share_people
 * through the base class's inflateInternal or bind and cast the result. The concrete subclass
 * fills both views from the bean.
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
import cn.briroza.robot.logic.bean.UserBean;

public abstract class ItemSharePeopleBinding extends ViewDataBinding {
    /**
     * Final and assigned once from the located views; it shows the bean's mobile value after each
     * rebind.
     */
    @NonNull
    public final TextView mobile;
    /**
     * Receives the name of the bean's user type, or null when the bean or its type is null.
     */
    @NonNull
    public final TextView typeName;
    /**
     * Set only through setData in the subclass; getData returns the same object without copying.
     */
    @Bindable
    protected UserBean mData;

    protected ItemSharePeopleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView mobile
        , TextView typeName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mobile = mobile;
        this.typeName = typeName;
    }

    /**
     * Implementations store the bean and schedule a rebind, and null is a valid input that clears
     * both texts.
     */
    public abstract void setData(@Nullable UserBean Data);

    @Nullable
    public UserBean getData() {
        return mData;
    }

    @NonNull
    public static ItemSharePeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSharePeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSharePeopleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_share_people, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSharePeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSharePeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root is returned detached with no parent layout params; the caller attaches it.
        return (ItemSharePeopleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_share_people, null, false, bindingComponent);
    }
    public static ItemSharePeopleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSharePeopleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from item_share_people.
        return (ItemSharePeopleBinding)bind(bindingComponent, view, R.layout.item_share_people);
    }
}
