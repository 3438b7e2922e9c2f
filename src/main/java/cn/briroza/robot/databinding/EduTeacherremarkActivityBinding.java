/*
 * Binding contract for the edu_teacherremark_activity layout: final references to its title, time,
 * teacher, icon and top-bar views and its RecyclerView, plus a bindable click listener. Callers
 * get an instance from one of the static inflate or bind methods, which all resolve to the same
 * layout resource, then pass a listener to setClickListener, whose body lives in a concrete
 * subclass. The view fields are assigned once in the constructor and never change.
 */
package cn.briroza.robot.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;

public abstract class EduTeacherremarkActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView bbtvTitle;
    @NonNull
    public final TextView booktime;
    @NonNull
    public final TextView change;
    @NonNull
    public final TextView classtime;
    @NonNull
    public final TextView classtitle;
    @NonNull
    public final ImageView headIcon;
    @NonNull
    public final RelativeLayout includeTop;
    @NonNull
    public final RelativeLayout ivBack;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView teachername;
    /**
     * Null until a subclass stores a listener through setClickListener; getClickListener only
     * reads it.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding, which sizes its table of observed fields
     * with it.
     */
    protected EduTeacherremarkActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bbtvTitle
        , TextView booktime
        , TextView change
        , TextView classtime
        , TextView classtitle
        , ImageView headIcon
        , RelativeLayout includeTop
        , RelativeLayout ivBack
        , RecyclerView rv
        , TextView teachername
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bbtvTitle = bbtvTitle;
        this.booktime = booktime;
        this.change = change;
        this.classtime = classtime;
        this.classtitle = classtitle;
        this.headIcon = headIcon;
        this.includeTop = includeTop;
        this.ivBack = ivBack;
        this.rv = rv;
        this.teachername = teachername;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static EduTeacherremarkActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, so callers with no custom component can
        // use this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduTeacherremarkActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding built for it; the cast relies on that layout belonging to
        // this class.
        return (EduTeacherremarkActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_teacherremark_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EduTeacherremarkActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduTeacherremarkActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (EduTeacherremarkActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_teacherremark_activity, null, false, bindingComponent);
    }
    public static EduTeacherremarkActivityBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of building a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EduTeacherremarkActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (EduTeacherremarkActivityBinding)bind(bindingComponent, view, R.layout.edu_teacherremark_activity);
    }
}
