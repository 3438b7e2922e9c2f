/*
 * Exposes the back container and two RecyclerViews, rv and tagrv, of the edu_moretopic_activity
 * layout. The subclass sets them once through the protected constructor. Static inflate and bind
 * methods return an instance by casting the result of the base class helpers, which always use the
 * fixed edu_moretopic_activity id. A bindable click listener is stored here, and the subclass
 * decides what a new value triggers.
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

public abstract class EduMoretopicActivityBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout ivBack;
    @NonNull
    public final RecyclerView rv;
    /**
     * Declared after rv, but it sits in slot 2, ahead of rv in slot 3, of the subclass's mapped
     * view array.
     */
    @NonNull
    public final RecyclerView tagrv;
    /**
     * The last listener passed to setClickListener, null until then; getClickListener returns it
     * as is.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Arguments follow field order: ivBack, rv, tagrv. The subclass must pass them in that order
     * whatever their slot numbers.
     */
    protected EduMoretopicActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout ivBack
        , RecyclerView rv
        , RecyclerView tagrv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rv = rv;
        this.tagrv = tagrv;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static EduMoretopicActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false the parent only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduMoretopicActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only because the layout id is fixed to edu_moretopic_activity.
        return (EduMoretopicActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_moretopic_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EduMoretopicActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduMoretopicActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root is unattached until the caller adds it.
        return (EduMoretopicActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_moretopic_activity, null, false, bindingComponent);
    }
    public static EduMoretopicActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EduMoretopicActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from edu_moretopic_activity, since the layout id is fixed and the
        // result is cast to this type.
        return (EduMoretopicActivityBinding)bind(bindingComponent, view, R.layout.edu_moretopic_activity);
    }
}
