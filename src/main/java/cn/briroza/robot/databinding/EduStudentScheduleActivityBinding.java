/*
 * Exposes the views of the edu_student_schedule_activity layout: a Button named buttonyueke, two
 * RecyclerViews (daylist and timelist), the back container and the noData text view. The subclass
 * sets them once through the protected constructor. Static inflate and bind methods create an
 * instance by casting the result of the base class helpers for the fixed layout id. A bindable
 * click listener is stored here, and the subclass's setter decides what a new value triggers.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;

public abstract class EduStudentScheduleActivityBinding extends ViewDataBinding {
    /**
     * A Button here, while the home layout's buttonyueke is a TextView; code that handles both
     * must not assume one type.
     */
    @NonNull
    public final Button buttonyueke;
    @NonNull
    public final RecyclerView daylist;
    @NonNull
    public final RelativeLayout ivBack;
    @NonNull
    public final TextView noData;
    @NonNull
    public final RecyclerView timelist;
    /**
     * The last listener passed to setClickListener, null until then; getClickListener returns it
     * unchanged.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Arguments follow field order: buttonyueke, daylist, ivBack, noData, timelist. A subclass
     * super call must pass them in this order.
     */
    protected EduStudentScheduleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonyueke
        , RecyclerView daylist
        , RelativeLayout ivBack
        , TextView noData
        , RecyclerView timelist
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonyueke = buttonyueke;
        this.daylist = daylist;
        this.ivBack = ivBack;
        this.noData = noData;
        this.timelist = timelist;
    }

    /**
     * Abstract, so the subclass decides whether a new listener triggers a rebind; null is
     * accepted.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static EduStudentScheduleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false the parent only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduStudentScheduleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only because the layout id is fixed to edu_student_schedule_activity.
        return (EduStudentScheduleActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_student_schedule_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EduStudentScheduleActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduStudentScheduleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment; the caller must add the returned root itself.
        return (EduStudentScheduleActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_student_schedule_activity, null, false, bindingComponent);
    }
    public static EduStudentScheduleActivityBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EduStudentScheduleActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from edu_student_schedule_activity, since the layout id is fixed and
        // the result is cast to this type.
        return (EduStudentScheduleActivityBinding)bind(bindingComponent, view, R.layout.edu_student_schedule_activity);
    }
}
