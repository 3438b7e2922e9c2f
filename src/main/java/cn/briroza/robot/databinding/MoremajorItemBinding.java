/*
 * Typed binding for the moremajor_item layout. It holds final references to four views, content,
 * iv, price and tv, which the subclass constructor fills once. Static inflate and bind factories
 * hand R.layout.moremajor_item to ViewDataBinding and cast the result to this type. The overloads
 * without a component argument delegate to the deprecated ones, passing DataBindingUtil's default
 * component.
 */
package cn.briroza.robot.databinding;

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

public abstract class MoremajorItemBinding extends ViewDataBinding {
    /**
     * Each view field is set once in the constructor and never reassigned. Callers can therefore
     * keep the binding and read the views directly, without another lookup.
     */
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView tv;

    /**
     * The view arguments come in alphabetical field order. The subclass must take the matching
     * array slot for each one.
     */
    protected MoremajorItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView content
        , ImageView iv
        , TextView price
        , TextView tv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.iv = iv;
        this.price = price;
        this.tv = tv;
    }

    @NonNull
    public static MoremajorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MoremajorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root. With false, root is used
        // only to resolve the layout params of the XML root.
        return (MoremajorItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.moremajor_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MoremajorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MoremajorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the layout_ attributes on the XML root are dropped, and the view is
        // returned detached.
        return (MoremajorItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.moremajor_item, null, false, bindingComponent);
    }
    public static MoremajorItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MoremajorItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds a binding over a view tree already inflated from this layout, rather than
        // inflating a new one.
        return (MoremajorItemBinding)bind(bindingComponent, view, R.layout.moremajor_item);
    }
}
