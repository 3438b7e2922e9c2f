/*
 * Gives typed access to the views of the edu_home_fragment layout and the static ways to get an
 * instance: inflate the layout, or bind a view already inflated from it. Every path ends in a
 * ViewDataBinding helper, and its result is cast to this type. The subclass below passes each view
 * to the protected constructor, so each final field is set exactly once. The only bindable
 * variable is a click listener; its setter is abstract, so the subclass decides which views
 * receive it.
 */
package cn.briroza.robot.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

/**
 * Abstract, so callers hold this type while EduHomeFragmentBindingImpl supplies the mapped views
 * and the listener handling.
 */
public abstract class EduHomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final XBanner banner;
    @NonNull
    public final XBanner banner1;
    @NonNull
    public final XBanner banner2;
    @NonNull
    public final TextView buttonyueke;
    @NonNull
    public final ImageView freetupianzanshi;
    @NonNull
    public final TextView kebiao;
    @NonNull
    public final TextView keshigoumai;
    @NonNull
    public final LinearLayout learnlayout;
    @NonNull
    public final TextView learnlist;
    @NonNull
    public final RecyclerView learnrv;
    @NonNull
    public final RecyclerView majorlist;
    @NonNull
    public final TextView moremajor;
    @NonNull
    public final TextView moretopic;
    @NonNull
    public final LinearLayout nolearnlayout;
    @NonNull
    public final ImageView notpresent;
    @NonNull
    public final ImageView personelIV;
    @NonNull
    public final SmartRefreshLayout swp;
    @NonNull
    public final RecyclerView teacherlist;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final ImageView topbaricon;
    @NonNull
    public final View topbariconline;
    @NonNull
    public final TextView yishangkecheng;
    @NonNull
    public final TextView yueketv;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The view arguments follow the field list, not the layout order. The subclass picks each one
     * from its mapped view array, so adding or removing a field means changing this parameter list
     * and the matching super call together.
     */
    protected EduHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , XBanner banner
        , XBanner banner1
        , XBanner banner2
        , TextView buttonyueke
        , ImageView freetupianzanshi
        , TextView kebiao
        , TextView keshigoumai
        , LinearLayout learnlayout
        , TextView learnlist
        , RecyclerView learnrv
        , RecyclerView majorlist
        , TextView moremajor
        , TextView moretopic
        , LinearLayout nolearnlayout
        , ImageView notpresent
        , ImageView personelIV
        , SmartRefreshLayout swp
        , RecyclerView teacherlist
        , RelativeLayout toolbar
        , ImageView topbaricon
        , View topbariconline
        , TextView yishangkecheng
        , TextView yueketv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.banner = banner;
        this.banner1 = banner1;
        this.banner2 = banner2;
        this.buttonyueke = buttonyueke;
        this.freetupianzanshi = freetupianzanshi;
        this.kebiao = kebiao;
        this.keshigoumai = keshigoumai;
        this.learnlayout = learnlayout;
        this.learnlist = learnlist;
        this.learnrv = learnrv;
        this.majorlist = majorlist;
        this.moremajor = moremajor;
        this.moretopic = moretopic;
        this.nolearnlayout = nolearnlayout;
        this.notpresent = notpresent;
        this.personelIV = personelIV;
        this.swp = swp;
        this.teacherlist = teacherlist;
        this.toolbar = toolbar;
        this.topbaricon = topbaricon;
        this.topbariconline = topbariconline;
        this.yishangkecheng = yishangkecheng;
        this.yueketv = yueketv;
    }

    /**
     * Abstract so the subclass controls what a new listener triggers; a null listener is accepted.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Uses the default binding component. With attachToRoot false, the parent only supplies layout
     * parameters and the caller adds the returned root itself.
     */
    @NonNull
    public static EduHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast is valid only because the layout id is fixed to edu_home_fragment here.
        return (EduHomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_home_fragment, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters from a
     * container.
     */
    @NonNull
    public static EduHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (EduHomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_home_fragment, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from edu_home_fragment elsewhere; it uses the default component.
     */
    public static EduHomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EduHomeFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from edu_home_fragment, since the layout id is fixed and the result
        // is cast to this type.
        return (EduHomeFragmentBinding)bind(bindingComponent, view, R.layout.edu_home_fragment);
    }
}
