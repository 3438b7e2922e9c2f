/*
 * Gives typed access to the item_baobao_rz row: four TextViews (appname, duration, opennum,
 * percent) and one bindable BbRZBean held in mData. Callers pass a bean to setData, which the
 * subclass implements to store it and schedule a rebind. getData returns whatever was last stored,
 * or null before the first call. The static inflate and bind overloads inflate or attach
 * R.layout.item_baobao_rz, and the short forms fill in the library's default binding component.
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
import cn.briroza.robot.logic.bean.BbRZBean;

public abstract class ItemBaobaoRzBinding extends ViewDataBinding {
    @NonNull
    public final TextView appname;
    @NonNull
    public final TextView duration;
    @NonNull
    public final TextView opennum;
    @NonNull
    public final TextView percent;
    @Bindable
    protected BbRZBean mData;

    protected ItemBaobaoRzBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView appname
        , TextView duration
        , TextView opennum
        , TextView percent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appname = appname;
        this.duration = duration;
        this.opennum = opennum;
        this.percent = percent;
    }

    /**
     * Implementations store the bean and request a rebind. Passing null empties the bound texts on
     * the next pass.
     */
    public abstract void setData(@Nullable BbRZBean Data);

    @Nullable
    public BbRZBean getData() {
        return mData;
    }

    @NonNull
    public static ItemBaobaoRzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBaobaoRzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemBaobaoRzBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_baobao_rz, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBaobaoRzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBaobaoRzBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach; the caller adds getRoot() to a container
        // and then calls setData.
        return (ItemBaobaoRzBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_baobao_rz, null, false, bindingComponent);
    }
    public static ItemBaobaoRzBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBaobaoRzBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemBaobaoRzBinding)bind(bindingComponent, view, R.layout.item_baobao_rz);
    }
}
