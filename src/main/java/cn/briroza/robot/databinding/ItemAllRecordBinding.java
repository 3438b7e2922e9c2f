/*
 * Gives typed access to the item_all_record layout, either by inflating it or by binding a view
 * that already exists. The inflate and bind overloads without a component argument pass the
 * library's default component on to the deprecated overloads. Those overloads pass
 * R.layout.item_all_record to the library and cast what comes back to this type. No views or
 * variables are exposed beyond what the base class offers.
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

public abstract class ItemAllRecordBinding extends ViewDataBinding {

    protected ItemAllRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemAllRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAllRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemAllRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_all_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAllRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAllRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Nothing is attached to a parent here; the caller places getRoot() into its own
        // container, for example an adapter row.
        return (ItemAllRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_all_record, null, false, bindingComponent);
    }
    public static ItemAllRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAllRecordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemAllRecordBinding)bind(bindingComponent, view, R.layout.item_all_record);
    }
}
