/*
 * Declares the typed binding for the teacher schedule layout
 * R.layout.edu_teacher_schedule_activity. It offers six public final view fields, including the
 * two RecyclerViews daylist and timelist, and a bindable click listener. The inflate and bind
 * factories pass the default component to the deprecated overloads, which create or attach the
 * binding through ViewDataBinding and cast it to this type. The subclass supplies the views in
 * constructor argument order, which differs from their slot order.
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

public abstract class EduTeacherScheduleActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView bbtvTitle;
    @NonNull
    public final RecyclerView daylist;
    @NonNull
    public final ImageView headIcon;
    @NonNull
    public final RelativeLayout ivBack;
    @NonNull
    public final TextView noData;
    @NonNull
    public final RecyclerView timelist;
    /**
     * The value that getClickListener returns. The subclass's setter writes it.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    protected EduTeacherScheduleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bbtvTitle
        , RecyclerView daylist
        , ImageView headIcon
        , RelativeLayout ivBack
        , TextView noData
        , RecyclerView timelist
    ) {
        // The views are stored after the base class has been set up with the root and the
        // observed-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.bbtvTitle = bbtvTitle;
        this.daylist = daylist;
        this.headIcon = headIcon;
        this.ivBack = ivBack;
        this.noData = noData;
        this.timelist = timelist;
    }

    /**
     * The subclass decides whether setting the listener marks the binding dirty.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static EduTeacherScheduleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduTeacherScheduleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the schedule layout into root's context. It attaches to root only when
        // attachToRoot is true.
        return (EduTeacherScheduleActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_teacher_schedule_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EduTeacherScheduleActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduTeacherScheduleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent, no attach: the caller owns placing the returned root.
        return (EduTeacherScheduleActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_teacher_schedule_activity, null, false, bindingComponent);
    }
    public static EduTeacherScheduleActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EduTeacherScheduleActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects the binding class for the given view before the cast.
        return (EduTeacherScheduleActivityBinding)bind(bindingComponent, view, R.layout.edu_teacher_schedule_activity);
    }
}
