/*
 * Typed binding for the music_push_fragment layout. It exposes a RecyclerView field rv and a
 * TextView field searchLy, which the subclass fills from the mapped view array. Static inflate and
 * bind factories pass R.layout.music_push_fragment to ViewDataBinding and cast the binding it
 * builds. Overloads without a component argument fall back to DataBindingUtil's default component.
 * There are no bindable variables, so this type carries only view references.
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
import android.widget.TextView;

import cn.briroza.robot.R;

public abstract class MusicPushFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView searchLy;

    /**
     * _localFieldCount is forwarded to ViewDataBinding for its observable-field tracking. The
     * subclass passes 0.
     */
    protected MusicPushFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rv
        , TextView searchLy
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.searchLy = searchLy;
    }

    @NonNull
    public static MusicPushFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MusicPushFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated tree is attached to root. With false, root still
        // supplies the layout params for the XML root.
        return (MusicPushFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.music_push_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MusicPushFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MusicPushFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and false, the view comes back detached, and the layout_ attributes
        // on the XML root are not applied.
        return (MusicPushFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.music_push_fragment, null, false, bindingComponent);
    }
    public static MusicPushFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MusicPushFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return (MusicPushFragmentBinding)bind(bindingComponent, view, R.layout.music_push_fragment);
    }
}
