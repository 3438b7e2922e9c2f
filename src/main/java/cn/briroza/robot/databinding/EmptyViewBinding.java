/*
 * Binding contract for the empty_view layout, exposing its icon, refresh text and tips text along
 * with a bindable click listener. The inflate overloads build a new view tree and bind wraps one
 * already inflated; every path ends at the same layout resource and returns this type by cast. The
 * listener is written by the concrete subclass in setClickListener and read back unchanged by
 * getClickListener.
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
import android.widget.ImageView;
import android.widget.TextView;

import cn.briroza.robot.R;

public abstract class EmptyViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView refresh;
    @NonNull
    public final TextView tips;
    /**
     * Stays null until the subclass's setClickListener runs.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    protected EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView refresh
        , TextView tips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.refresh = refresh;
        this.tips = tips;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; the four-argument form it calls is
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A null root with attachToRoot false leaves the new view detached, so the caller adds it
        // to a container.
        return (EmptyViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.empty_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (EmptyViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.empty_view, null, false, bindingComponent);
    }
    public static EmptyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EmptyViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view's binding was built from empty_view.
        return (EmptyViewBinding)bind(bindingComponent, view, R.layout.empty_view);
    }
}
