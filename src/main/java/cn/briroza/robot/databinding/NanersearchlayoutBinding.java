/*
 * Typed binding for the nanersearchlayout layout. It holds an EditText edit and a RecyclerView rv,
 * which the subclass fills once from the mapped view array. Static inflate and bind factories pass
 * R.layout.nanersearchlayout to ViewDataBinding and cast the binding it builds, falling back to
 * DataBindingUtil's default component when none is given. There are no bindable variables, so only
 * view references are exposed.
 */
package cn.briroza.robot.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.briroza.robot.R;

public abstract class NanersearchlayoutBinding extends ViewDataBinding {
    @NonNull
    public final EditText edit;
    @NonNull
    public final RecyclerView rv;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0, so no observable
     * fields are tracked.
     */
    protected NanersearchlayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText edit
        , RecyclerView rv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edit = edit;
        this.rv = rv;
    }

    @NonNull
    public static NanersearchlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component stays null unless the app has registered one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NanersearchlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root. The cast assumes the library
        // builds this type for this layout id.
        return (NanersearchlayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nanersearchlayout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NanersearchlayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NanersearchlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and false, the view is returned detached, and the layout_ attributes
        // on the XML root are not applied.
        return (NanersearchlayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nanersearchlayout, null, false, bindingComponent);
    }
    public static NanersearchlayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NanersearchlayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a tree already inflated from this layout rather than inflating a new one.
        return (NanersearchlayoutBinding)bind(bindingComponent, view, R.layout.nanersearchlayout);
    }
}
