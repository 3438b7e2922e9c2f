/*
 * Abstract binding for the activity_userinfo layout. It exposes four clickable LinearLayout rows
 * (head, nickname, sex, birthday), the TextViews for nickname, sex and birthday, the headIv
 * ImageView and the ivBack RelativeLayout. It declares two bindable values, a shared click
 * listener and a UserInfobean. The subclass implements both setters and decides which views each
 * one updates. The static inflate and bind overloads route to the data-binding base with
 * R.layout.activity_userinfo and substitute DataBindingUtil's default component when none is
 * passed.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.UserInfobean;

public abstract class ActivityUserinfoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout birthday;
    @NonNull
    public final TextView birthdayTv;
    @NonNull
    public final LinearLayout head;
    @NonNull
    public final ImageView headIv;
    @NonNull
    public final RelativeLayout ivBack;
    @NonNull
    public final LinearLayout nickname;
    @NonNull
    public final TextView nicknameTv;
    @NonNull
    public final LinearLayout sex;
    @NonNull
    public final TextView sexTv;
    /**
     * The subclass sets this single listener on all four rows, so a handler has to tell clicks
     * apart by the View it receives.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * Source for the three text views. When it is null, the subclass clears their text.
     */
    @Bindable
    protected UserInfobean mBean;

    /**
     * The parameters are in alphabetical order by field, not in layout-slot order. The subclass
     * casts each slot to match, so adding a view means keeping both orders aligned.
     */
    protected ActivityUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout birthday
        , TextView birthdayTv
        , LinearLayout head
        , ImageView headIv
        , RelativeLayout ivBack
        , LinearLayout nickname
        , TextView nicknameTv
        , LinearLayout sex
        , TextView sexTv
    ) {
        // No contained binding is registered, because this layout has no includes.
        super(_bindingComponent, _root, _localFieldCount);
        this.birthday = birthday;
        this.birthdayTv = birthdayTv;
        this.head = head;
        this.headIv = headIv;
        this.ivBack = ivBack;
        this.nickname = nickname;
        this.nicknameTv = nicknameTv;
        this.sex = sex;
        this.sexTv = sexTv;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * The subclass stores the bean, sets its dirty bit and requests a rebind.
     */
    public abstract void setBean(@Nullable UserInfobean Bean);

    @Nullable
    public UserInfobean getBean() {
        return mBean;
    }

    @NonNull
    public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the layout id selects this binding class.
        return (ActivityUserinfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_userinfo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The inflated view is detached from any parent.
        return (ActivityUserinfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_userinfo, null, false, bindingComponent);
    }
    public static ActivityUserinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserinfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from this layout.
        return (ActivityUserinfoBinding)bind(bindingComponent, view, R.layout.activity_userinfo);
    }
}
