/*
 * Declares the typed binding for the teacher info layout R.layout.edu_teacherinfo_activity. It
 * exposes twenty-five views as public final fields, among them a SwipeRefreshLayout, a
 * RecyclerView, a SurfaceView inside a FrameLayout and a ProgressBar, and it holds a bindable
 * click listener. The static inflate and bind factories pass DataBindingUtil's default component
 * to the deprecated overloads, which inflate or bind through ViewDataBinding and cast the result.
 * The subclass fills every field through the protected constructor in a fixed argument order, and
 * its executeBindings applies the listener to lijiyuyue, pausebutton and playbutton.
 */
package cn.briroza.robot.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;

public abstract class EduTeacherinfoActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView buttontv;
    @NonNull
    public final TextView country;
    @NonNull
    public final ImageView headiv;
    @NonNull
    public final RelativeLayout ivBack;
    /**
     * Set from slot 3, one of the three tagged views that the subclass gives the click listener.
     */
    @NonNull
    public final LinearLayout lijiyuyue;
    @NonNull
    public final TextView nodata;
    /**
     * Set from slot 2 and gets the click listener.
     */
    @NonNull
    public final ImageView pausebutton;
    /**
     * Set from slot 1 and gets the click listener.
     */
    @NonNull
    public final ImageView playbutton;
    /**
     * The name is kept exactly as in the layout id progesss, so renaming it means changing the
     * layout too.
     */
    @NonNull
    public final ProgressBar progesss;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView sex;
    /**
     * start1 to start5 are five separate ImageViews, filled from slots 11 to 15 in order.
     */
    @NonNull
    public final ImageView start1;
    @NonNull
    public final ImageView start2;
    @NonNull
    public final ImageView start3;
    @NonNull
    public final ImageView start4;
    @NonNull
    public final ImageView start5;
    /**
     * Filled from slot 20. Its container surfaceViewlayout comes from slot 19.
     */
    @NonNull
    public final SurfaceView surfaceView;
    @NonNull
    public final FrameLayout surfaceViewlayout;
    /**
     * Filled from slot 5.
     */
    @NonNull
    public final SwipeRefreshLayout swp;
    /**
     * tag1 to tag3 are TextViews filled from slots 16 to 18.
     */
    @NonNull
    public final TextView tag1;
    @NonNull
    public final TextView tag2;
    @NonNull
    public final TextView tag3;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tvzwjs;
    @NonNull
    public final TextView year;
    /**
     * Written by the subclass's setClickListener and shared by the three views that
     * executeBindings updates.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The parameters are in alphabetical field order, and the subclass must pass views in exactly
     * this order because several neighbours share a type, such as the TextViews country and
     * nodata, and a swap would still compile.
     */
    protected EduTeacherinfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView buttontv
        , TextView country
        , ImageView headiv
        , RelativeLayout ivBack
        , LinearLayout lijiyuyue
        , TextView nodata
        , ImageView pausebutton
        , ImageView playbutton
        , ProgressBar progesss
        , RecyclerView rv
        , TextView sex
        , ImageView start1
        , ImageView start2
        , ImageView start3
        , ImageView start4
        , ImageView start5
        , SurfaceView surfaceView
        , FrameLayout surfaceViewlayout
        , SwipeRefreshLayout swp
        , TextView tag1
        , TextView tag2
        , TextView tag3
        , TextView tv
        , TextView tvzwjs
        , TextView year
    ) {
        // The base class is set up with the root and the observed-field count before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttontv = buttontv;
        this.country = country;
        this.headiv = headiv;
        this.ivBack = ivBack;
        this.lijiyuyue = lijiyuyue;
        this.nodata = nodata;
        this.pausebutton = pausebutton;
        this.playbutton = playbutton;
        this.progesss = progesss;
        this.rv = rv;
        this.sex = sex;
        this.start1 = start1;
        this.start2 = start2;
        this.start3 = start3;
        this.start4 = start4;
        this.start5 = start5;
        this.surfaceView = surfaceView;
        this.surfaceViewlayout = surfaceViewlayout;
        this.swp = swp;
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tag3 = tag3;
        this.tv = tv;
        this.tvzwjs = tvzwjs;
        this.year = year;
    }

    /**
     * The subclass records the change as dirty bit 0x1, notifies id 11 and requests a rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static EduTeacherinfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. Whether the layout joins root follows attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduTeacherinfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the info layout and casts the result to this binding type.
        return (EduTeacherinfoActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_teacherinfo_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EduTeacherinfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduTeacherinfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach; the root view is returned unattached.
        return (EduTeacherinfoActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_teacherinfo_activity, null, false, bindingComponent);
    }
    public static EduTeacherinfoActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EduTeacherinfoActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from this layout for the lookup by layout id to produce this binding
        // type.
        return (EduTeacherinfoActivityBinding)bind(bindingComponent, view, R.layout.edu_teacherinfo_activity);
    }
}
