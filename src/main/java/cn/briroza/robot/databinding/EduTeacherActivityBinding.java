/*
 * Declares the typed binding for the teacher layout R.layout.edu_teacher_activity. It exposes the
 * views ivBack and rv as public final fields and a bindable click listener. The static inflate and
 * bind factories pass DataBindingUtil's default component to the deprecated overloads, which
 * inflate or bind through ViewDataBinding and cast the result. The subclass fills the two fields
 * through the protected constructor.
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
import android.widget.RelativeLayout;

import cn.briroza.robot.R;

public abstract class EduTeacherActivityBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout ivBack;
    @NonNull
    public final RecyclerView rv;
    /**
     * Read by getClickListener. How it reaches views, if at all, is decided by the subclass's
     * setClickListener and executeBindings.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    protected EduTeacherActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout ivBack
        , RecyclerView rv
    ) {
        // The base constructor receives the root and the count of observed fields before the view
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rv = rv;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static EduTeacherActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduTeacherActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout, with attachToRoot deciding whether the result is added to root, and
        // casts the result to this type.
        return (EduTeacherActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_teacher_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EduTeacherActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduTeacherActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return (EduTeacherActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_teacher_activity, null, false, bindingComponent);
    }
    public static EduTeacherActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EduTeacherActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for this layout id and applies it to the existing view, then casts
        // the result to this type.
        return (EduTeacherActivityBinding)bind(bindingComponent, view, R.layout.edu_teacher_activity);
    }
}
