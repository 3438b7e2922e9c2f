/*
 * Wraps the huiben_fragment layout in a typed binding and exposes its BridgeWebView as the final
 * field testBridgeWebView, so callers can reach it without looking it up. The subclass passes the
 * already-mapped web view into the protected constructor, which stores it before any caller can
 * see the binding. The short inflate and bind overloads supply the library's default binding
 * component. They then delegate to the deprecated overloads, which inflate or bind
 * R.layout.huiben_fragment and cast the result to this type.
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

import com.github.lzyzsd.jsbridge.BridgeWebView;

public abstract class HuibenFragmentBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view array the subclass builds; because it is
     * final, it keeps referring to that same web view.
     */
    @NonNull
    public final BridgeWebView testBridgeWebView;

    protected HuibenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BridgeWebView testBridgeWebView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.testBridgeWebView = testBridgeWebView;
    }

    @NonNull
    public static HuibenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HuibenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HuibenFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.huiben_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HuibenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HuibenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (HuibenFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.huiben_fragment, null, false, bindingComponent);
    }
    public static HuibenFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HuibenFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (HuibenFragmentBinding)bind(bindingComponent, view, R.layout.huiben_fragment);
    }
}
