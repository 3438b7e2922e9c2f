/*
 * Gives typed access to the item_chat_0 layout through the data binding library. The short inflate
 * and bind overloads use the library's default binding component and forward to the deprecated
 * overloads that accept one. Those overloads pass R.layout.item_chat_0 to the library and cast the
 * resulting binding to this type. The layout declares no child views or variables, so only the
 * root and the base class methods are available.
 */
package cn.briroza.robot.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.briroza.robot.R;

public abstract class ItemChat0Binding extends ViewDataBinding {

    protected ItemChat0Binding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemChat0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChat0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemChat0Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_0, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChat0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChat0Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and does not attach, so the caller must add getRoot() to a container
        // itself.
        return (ItemChat0Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_0, null, false, bindingComponent);
    }
    public static ItemChat0Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChat0Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemChat0Binding)bind(bindingComponent, view, R.layout.item_chat_0);
    }
}
