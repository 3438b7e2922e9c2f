/*
 * Declares the typed handle for the fragment_me layout: twenty-one public final view references
 * and two bindable variables, a UserBean and a click listener. A subclass maps the inflated
 * hierarchy, passes the views to the constructor and implements both setters; the getters here
 * only return the stored fields. The static inflate and bind methods ask the data binding library
 * for the fragment_me binding and cast the result to this type. They use DataBindingUtil's default
 * component unless one is passed.
 */
package cn.briroza.robot.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentMeBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected cn.briroza.robot.logic.bean.UserBean mUserBean;
    /**
     * Both variables are protected so subclasses can read them when applying bindings; outside
     * code goes through the setters and getters.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    /**
     * View fields are final, so each keeps pointing at the view it received in the constructor.
     */
    @NonNull
    public final android.widget.ImageView arrow;
    @NonNull
    public final android.widget.ImageView batteryicon;
    @NonNull
    public final android.widget.LinearLayout batterylayout;
    @NonNull
    public final android.widget.TextView batterytv;
    @NonNull
    public final android.widget.RelativeLayout chaozuoshuoming;
    @NonNull
    public final android.widget.RelativeLayout fankuiLayout;
    @NonNull
    public final android.widget.RelativeLayout fenqu;
    @NonNull
    public final android.widget.RelativeLayout head;
    @NonNull
    public final android.widget.ImageView headArrow;
    @NonNull
    public final android.widget.RelativeLayout jiazhang;
    @NonNull
    public final android.widget.TextView logoutBtn;
    @NonNull
    public final android.widget.RelativeLayout myfavour;
    @NonNull
    public final android.widget.TextView nameTx;
    @NonNull
    public final android.widget.RelativeLayout onlinlayout;
    @NonNull
    public final android.widget.RelativeLayout peiwang;
    @NonNull
    public final android.widget.RelativeLayout playhistory;
    @NonNull
    public final android.widget.RelativeLayout shebei;
    @NonNull
    public final android.widget.TextView textOnline;
    @NonNull
    public final android.widget.ImageView usrIv;
    @NonNull
    public final android.widget.RelativeLayout versionLayout;
    @NonNull
    public final android.widget.RelativeLayout yaoqing;

    /**
     * The view arguments come in the same order as the fields, and _localFieldCount sizes the
     * superclass's table of observed fields.
     */
    protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrow
        , android.widget.ImageView batteryicon
        , android.widget.LinearLayout batterylayout
        , android.widget.TextView batterytv
        , android.widget.RelativeLayout chaozuoshuoming
        , android.widget.RelativeLayout fankuiLayout
        , android.widget.RelativeLayout fenqu
        , android.widget.RelativeLayout head
        , android.widget.ImageView headArrow
        , android.widget.RelativeLayout jiazhang
        , android.widget.TextView logoutBtn
        , android.widget.RelativeLayout myfavour
        , android.widget.TextView nameTx
        , android.widget.RelativeLayout onlinlayout
        , android.widget.RelativeLayout peiwang
        , android.widget.RelativeLayout playhistory
        , android.widget.RelativeLayout shebei
        , android.widget.TextView textOnline
        , android.widget.ImageView usrIv
        , android.widget.RelativeLayout versionLayout
        , android.widget.RelativeLayout yaoqing
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.batteryicon = batteryicon;
        this.batterylayout = batterylayout;
        this.batterytv = batterytv;
        this.chaozuoshuoming = chaozuoshuoming;
        this.fankuiLayout = fankuiLayout;
        this.fenqu = fenqu;
        this.head = head;
        this.headArrow = headArrow;
        this.jiazhang = jiazhang;
        this.logoutBtn = logoutBtn;
        this.myfavour = myfavour;
        this.nameTx = nameTx;
        this.onlinlayout = onlinlayout;
        this.peiwang = peiwang;
        this.playhistory = playhistory;
        this.shebei = shebei;
        this.textOnline = textOnline;
        this.usrIv = usrIv;
        this.versionLayout = versionLayout;
        this.yaoqing = yaoqing;
    }
    /**
     * Subclasses decide how a new UserBean reaches the views. The getter returns whatever was last
     * stored, or null before any set.
     */
    public abstract void setUserBean(@Nullable cn.briroza.robot.logic.bean.UserBean UserBean);
    @Nullable
    public cn.briroza.robot.logic.bean.UserBean getUserBean() {
        return mUserBean;
    }
    /**
     * Abstract for the same reason as setUserBean: the subclass owns any dirty flags a new
     * listener may need to set.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    @NonNull
    public static FragmentMeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_me into root and casts the returned binding; attachToRoot has its
        // usual LayoutInflater meaning.
        return (FragmentMeBinding)ViewDataBinding.inflateInternal(inflater, cn.briroza.robot.R.layout.fragment_me, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return (FragmentMeBinding)ViewDataBinding.inflateInternal(inflater, cn.briroza.robot.R.layout.fragment_me, null, false, bindingComponent);
    }
    public static FragmentMeBinding bind(@NonNull android.view.View view) {
        // Binds an existing view tree with the default component; the view is expected to be the
        // root of a fragment_me layout.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks up the binding by the fragment_me layout id and casts it to this type.
        return (FragmentMeBinding)bind(bindingComponent, view, cn.briroza.robot.R.layout.fragment_me);
    }
}
