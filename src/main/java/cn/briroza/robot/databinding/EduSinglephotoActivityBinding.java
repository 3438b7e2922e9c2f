/*
 * Exposes the edu_singlephoto_activity layout's title, top bar, back control and picture ImageView
 * as final fields, plus one bindable click listener. The static inflate and bind overloads give
 * ViewDataBinding the layout id, and it returns EduSinglephotoActivityBindingImpl. That subclass
 * fills the fields through the protected constructor and implements setClickListener. Callers
 * obtain the binding first, then use the views or set the listener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;

public abstract class EduSinglephotoActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView bbtvTitle;
    @NonNull
    public final RelativeLayout includeTop;
    @NonNull
    public final RelativeLayout ivBack;
    @NonNull
    public final ImageView ivPicture;
    /**
     * Read directly by getClickListener. It stays null until the subclass setter assigns a
     * listener.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Stores each view passed in once; _localFieldCount is passed up so ViewDataBinding can track
     * observable fields.
     */
    protected EduSinglephotoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bbtvTitle
        , RelativeLayout includeTop
        , RelativeLayout ivBack
        , ImageView ivPicture
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bbtvTitle = bbtvTitle;
        this.includeTop = includeTop;
        this.ivBack = ivBack;
        this.ivPicture = ivPicture;
    }

    /**
     * Left abstract so the concrete binding controls whether storing a listener also schedules a
     * rebind.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static EduSinglephotoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduSinglephotoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.edu_singlephoto_activity under root, attaching only if attachToRoot is
        // true, and casts the resulting binding.
        return (EduSinglephotoActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_singlephoto_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EduSinglephotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduSinglephotoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and false, the view tree is returned unattached.
        return (EduSinglephotoActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_singlephoto_activity, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static EduSinglephotoActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EduSinglephotoActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Forwards to the inherited static bind with this layout id and casts the binding it
        // yields.
        return (EduSinglephotoActivityBinding)bind(bindingComponent, view, R.layout.edu_singlephoto_activity);
    }
}
