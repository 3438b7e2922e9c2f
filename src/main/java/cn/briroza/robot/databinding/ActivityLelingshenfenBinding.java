/*
 * Exposes the views of the activity_lelingshenfen layout, including an included toolbar held as
 * its own ToolbarBinding, plus two bindable variables: a click listener and a LoginInfoBean. The
 * subclass maps the views and implements both setters, while the getters here return the stored
 * fields. The constructor registers the toolbar as a contained binding of this one. Static inflate
 * and bind overloads supply the default component, or a null parent with no attach, and cast what
 * the ViewDataBinding base builds for this layout id.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.LoginInfoBean;

public abstract class ActivityLelingshenfenBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout head;
    @NonNull
    public final ImageView headIv;
    @NonNull
    public final LinearLayout nickname;
    /**
     * A nested binding rather than a view; the toolbar's own views are reached through it.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final TextView tvName;
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * Stored by the subclass's setBean; getBean returns whatever was last set.
     */
    @Bindable
    protected LoginInfoBean mBean;

    protected ActivityLelingshenfenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout head
        , ImageView headIv
        , LinearLayout nickname
        , ToolbarBinding toolbarLayout
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.head = head;
        this.headIv = headIv;
        this.nickname = nickname;
        this.toolbarLayout = toolbarLayout;
        this.tvName = tvName;
        // Runs after the field is assigned so the base registers the actual toolbar binding.
        setContainedBinding(this.toolbarLayout);
    }

    /**
     * The implementation sets a dirty bit and requests a rebind so head and nickname pick up the
     * listener.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setBean(@Nullable LoginInfoBean Bean);

    @Nullable
    public LoginInfoBean getBean() {
        return mBean;
    }

    @NonNull
    public static ActivityLelingshenfenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the DataBindingUtil default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLelingshenfenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The base builds the binding for this layout id; the cast narrows it to this type.
        return (ActivityLelingshenfenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_lelingshenfen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLelingshenfenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLelingshenfenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and no attach, the root gets no container layout params.
        return (ActivityLelingshenfenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_lelingshenfen, null, false, bindingComponent);
    }
    public static ActivityLelingshenfenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLelingshenfenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // For a view tree already inflated from activity_lelingshenfen.
        return (ActivityLelingshenfenBinding)bind(bindingComponent, view, R.layout.activity_lelingshenfen);
    }
}
