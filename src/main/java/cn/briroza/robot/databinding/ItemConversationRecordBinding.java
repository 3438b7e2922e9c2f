/*
 * Gives typed access to the item_conversation_record layout through the data binding library. The
 * inflate and bind overloads that take no component supply the library's default one and call the
 * deprecated overloads. Those overloads pass R.layout.item_conversation_record to the library and
 * cast what it returns to this type. The layout exposes no child views or variables, so the root
 * view and the base class methods are all a caller gets.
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

public abstract class ItemConversationRecordBinding extends ViewDataBinding {

    protected ItemConversationRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemConversationRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemConversationRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemConversationRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_conversation_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemConversationRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemConversationRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attaching, so the row stays detached until the
        // caller, such as a list adapter, adds getRoot() somewhere.
        return (ItemConversationRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_conversation_record, null, false, bindingComponent);
    }
    public static ItemConversationRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemConversationRecordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemConversationRecordBinding)bind(bindingComponent, view, R.layout.item_conversation_record);
    }
}
