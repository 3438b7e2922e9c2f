/*
 * Gives typed access to the edu_classhour_activity layout and a shared click listener. The layout
 * has a title label, two LinearLayout buttons (each paired with a text view and a line View), a
 * back control, a refreshable list, and a no-data block with its label. Static inflate and bind
 * methods obtain an instance from the layout resource or an already inflated view through
 * ViewDataBinding. A subclass implements setClickListener and the binding pass that pushes the
 * listener onto views.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class EduClasshourActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView bbtvTitle;
    @NonNull
    public final LinearLayout classbutton;
    @NonNull
    public final TextView classbuttontext;
    @NonNull
    public final View classline;
    @NonNull
    public final RelativeLayout ivBack;
    @NonNull
    public final LinearLayout listbutton;
    @NonNull
    public final TextView listbuttontext;
    @NonNull
    public final View listline;
    @NonNull
    public final LinearLayout noData;
    @NonNull
    public final TextView noDataTv;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final SmartRefreshLayout swp;
    /**
     * Set through setClickListener and read by getClickListener; it is null until a listener is
     * set.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Takes twelve views in a fixed order that the subclass's casts must follow; they are only
     * stored here.
     */
    protected EduClasshourActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bbtvTitle
        , LinearLayout classbutton
        , TextView classbuttontext
        , View classline
        , RelativeLayout ivBack
        , LinearLayout listbutton
        , TextView listbuttontext
        , View listline
        , LinearLayout noData
        , TextView noDataTv
        , RecyclerView rv
        , SmartRefreshLayout swp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bbtvTitle = bbtvTitle;
        this.classbutton = classbutton;
        this.classbuttontext = classbuttontext;
        this.classline = classline;
        this.ivBack = ivBack;
        this.listbutton = listbutton;
        this.listbuttontext = listbuttontext;
        this.listline = listline;
        this.noData = noData;
        this.noDataTv = noDataTv;
        this.rv = rv;
        this.swp = swp;
    }

    /**
     * Implementations store the listener and schedule a rebind that applies it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static EduClasshourActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the layout is always edu_classhour_activity.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduClasshourActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // bindingComponent may be null; the inflated result is cast to this type.
        return (EduClasshourActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_classhour_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EduClasshourActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EduClasshourActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and leaves the view detached.
        return (EduClasshourActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edu_classhour_activity, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from edu_classhour_activity.
     */
    public static EduClasshourActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EduClasshourActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (EduClasshourActivityBinding)bind(bindingComponent, view, R.layout.edu_classhour_activity);
    }
}
