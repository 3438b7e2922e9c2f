/*
 * Gives typed access to the title, buy and info text views, the back container and the picture of
 * the edu_singletopic_activity layout. The subclass sets them once through the protected
 * constructor. Static inflate and bind methods build an instance by casting the base helper's
 * result, always for the fixed edu_singletopic_activity id. A bindable click listener is kept
 * here, and the subclass's setter pushes it to the buy and info views on the next binding pass.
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

public abstract class EduSingletopicActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView bbtvTitle;
    @NonNull
    public final TextView buy;
    @NonNull
    public final TextView info;
    @NonNull
    public final RelativeLayout ivBack;
    @NonNull
    public final ImageView ivPicture;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Arguments follow field order (bbtvTitle, buy, info, ivBack, ivPicture), not slot order. The
     * subclass's super call must keep to it.
     */
    protected EduSingletopicActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bbtvTitle
        , TextView buy
        , TextView info
        , RelativeLayout ivBack
        , ImageView ivPicture
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bbtvTitle = bbtvTitle;
        this.buy = buy;
        this.info = info;
        this.ivBack = ivBack;
        this.ivPicture = ivPicture;
    }

    /**
     * Abstract, so the subclass decides how a new listener reaches the views; null is accepted.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static EduSingletopicActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false the caller adds the returned
        // root itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduSingletopicActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast is valid only because the layout id is fixed to edu_singletopic_activity.
        return (EduSingletopicActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_singletopic_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EduSingletopicActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduSingletopicActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attachment, so the root has no container layout parameters.
        return (EduSingletopicActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_singletopic_activity, null, false, bindingComponent);
    }
    public static EduSingletopicActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EduSingletopicActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from edu_singletopic_activity, since the layout id is fixed and the
        // result is cast to this type.
        return (EduSingletopicActivityBinding)bind(bindingComponent, view, R.layout.edu_singletopic_activity);
    }
}
