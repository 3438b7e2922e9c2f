/*
 * Declares the typed binding for the student remark layout: public final fields for six of its
 * views and a bindable click listener, plus static factories that inflate or bind
 * R.layout.edu_studentremark_activity and cast the result to this type. The non-deprecated inflate
 * and bind overloads pass DataBindingUtil's default component to the deprecated overloads, which
 * do the library call. The subclass passes the views in through the constructor and decides which
 * views receive the listener.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.briroza.robot.R;

public abstract class EduStudentremarkActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView buttonText;
    @NonNull
    public final EditText edit;
    @NonNull
    public final ImageView headIcon;
    @NonNull
    public final TextView name;
    @NonNull
    public final LinearLayout remark;
    @NonNull
    public final RatingBar stars;
    @Bindable
    protected View.OnClickListener mClickListener;

    protected EduStudentremarkActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView buttonText
        , EditText edit
        , ImageView headIcon
        , TextView name
        , LinearLayout remark
        , RatingBar stars
    ) {
        // _localFieldCount sizes the base class's tracking of observed fields; the subclass passes
        // 0 because this binding observes none.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonText = buttonText;
        this.edit = edit;
        this.headIcon = headIcon;
        this.name = name;
        this.remark = remark;
        this.stars = stars;
    }

    /**
     * The subclass implements this to store the listener, mark it dirty and schedule a rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static EduStudentremarkActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot set to true, the inflated layout is added to root; otherwise root is
        // used only for its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduStudentremarkActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (EduStudentremarkActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_studentremark_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EduStudentremarkActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduStudentremarkActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attach, so the returned root view has no parent until
        // the caller adds it.
        return (EduStudentremarkActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_studentremark_activity, null, false, bindingComponent);
    }
    public static EduStudentremarkActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EduStudentremarkActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view: the library looks up the binding class for this layout
        // id, and the result is cast to this type.
        return (EduStudentremarkActivityBinding)bind(bindingComponent, view, R.layout.edu_studentremark_activity);
    }
}
