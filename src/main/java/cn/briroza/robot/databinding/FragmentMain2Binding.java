/*
 * Declares the typed handle for the fragment_main2 layout: twenty-two public final view references
 * plus a bindable click listener. The constructor fills them once from a subclass's view mapping.
 * Callers get an instance through inflate or bind, which go through the data binding library with
 * the layout id and either the default component or one passed in, and cast the result to this
 * type. Subclasses implement setClickListener to decide how the listener reaches the views; the
 * getter only returns the stored field.
 */
package cn.briroza.robot.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentMain2Binding extends ViewDataBinding {

    // variables
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    /**
     * Each view field is final and set in the constructor, so it refers to the same view for the
     * binding's whole life.
     */
    @NonNull
    public final android.widget.RelativeLayout bananer;
    @NonNull
    public final android.widget.ImageView baobao;
    @NonNull
    public final android.widget.ImageView batteryicon;
    @NonNull
    public final android.widget.LinearLayout batterylayout;
    @NonNull
    public final android.widget.TextView batterytv;
    @NonNull
    public final android.widget.ImageView deviceMgr;
    @NonNull
    public final android.widget.ImageView headIv;
    @NonNull
    public final android.widget.RelativeLayout layoutbaby;
    @NonNull
    public final android.widget.RelativeLayout layoutmonitor;
    @NonNull
    public final android.widget.TextView loademore;
    @NonNull
    public final android.widget.ImageView monitor;
    @NonNull
    public final android.widget.TextView nameTx;
    @NonNull
    public final android.widget.LinearLayout newList;
    @NonNull
    public final android.widget.RelativeLayout noData;
    @NonNull
    public final android.widget.ImageView noDataIv;
    @NonNull
    public final android.widget.ListView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rzlayout;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swp;
    @NonNull
    public final android.widget.TextView textOnline;
    @NonNull
    public final android.widget.LinearLayout today;
    @NonNull
    public final android.widget.ImageView videocall;
    @NonNull
    public final android.widget.ImageView yaoqingma;

    /**
     * _localFieldCount tells the superclass how many observable fields the subclass will watch.
     * The view arguments arrive in the same order as the fields, and each must already have the
     * declared type, since the subclass casts it before the call.
     */
    protected FragmentMain2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout bananer
        , android.widget.ImageView baobao
        , android.widget.ImageView batteryicon
        , android.widget.LinearLayout batterylayout
        , android.widget.TextView batterytv
        , android.widget.ImageView deviceMgr
        , android.widget.ImageView headIv
        , android.widget.RelativeLayout layoutbaby
        , android.widget.RelativeLayout layoutmonitor
        , android.widget.TextView loademore
        , android.widget.ImageView monitor
        , android.widget.TextView nameTx
        , android.widget.LinearLayout newList
        , android.widget.RelativeLayout noData
        , android.widget.ImageView noDataIv
        , android.widget.ListView recyclerView
        , android.widget.RelativeLayout rzlayout
        , android.support.v4.widget.SwipeRefreshLayout swp
        , android.widget.TextView textOnline
        , android.widget.LinearLayout today
        , android.widget.ImageView videocall
        , android.widget.ImageView yaoqingma
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bananer = bananer;
        this.baobao = baobao;
        this.batteryicon = batteryicon;
        this.batterylayout = batterylayout;
        this.batterytv = batterytv;
        this.deviceMgr = deviceMgr;
        this.headIv = headIv;
        this.layoutbaby = layoutbaby;
        this.layoutmonitor = layoutmonitor;
        this.loademore = loademore;
        this.monitor = monitor;
        this.nameTx = nameTx;
        this.newList = newList;
        this.noData = noData;
        this.noDataIv = noDataIv;
        this.recyclerView = recyclerView;
        this.rzlayout = rzlayout;
        this.swp = swp;
        this.textOnline = textOnline;
        this.today = today;
        this.videocall = videocall;
        this.yaoqingma = yaoqingma;
    }
    /**
     * Subclasses choose whether setting the listener also marks the binding dirty and schedules a
     * rebind.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    @NonNull
    public static FragmentMain2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component. attachToRoot keeps the usual
        // LayoutInflater meaning of adding the inflated root to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMain2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_main2 and returns its binding. The cast expects that
        // binding to be this type or a subclass.
        return (FragmentMain2Binding)ViewDataBinding.inflateInternal(inflater, cn.briroza.robot.R.layout.fragment_main2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMain2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMain2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and
        // gets no layout params from a parent.
        return (FragmentMain2Binding)ViewDataBinding.inflateInternal(inflater, cn.briroza.robot.R.layout.fragment_main2, null, false, bindingComponent);
    }
    public static FragmentMain2Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMain2Binding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view by the fragment_main2 layout id; the view is expected to
        // be the root of that layout.
        return (FragmentMain2Binding)bind(bindingComponent, view, cn.briroza.robot.R.layout.fragment_main2);
    }
}
