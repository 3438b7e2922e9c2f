/*
 * Concrete binding for activity_userinfo. It sets one click listener on the head, nickname, sex
 * and birthday rows and fills the nickname, birthday and sex TextViews from a UserInfobean. The
 * view tree maps into ten slots: iv_back and head_iv are found by id into slots 8 and 9, and the
 * rest are found by tag. Setters set a bit in a long mask under the object's lock, notify
 * observers and request a rebind. executeBindings snapshots and clears the mask, then updates only
 * the views whose bits are set. There are no includes and no observed fields.
 */
package cn.briroza.robot.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.UserInfobean;

public class ActivityUserinfoBindingImpl extends ActivityUserinfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are looked up by id: iv_back into slot 8
        // and head_iv into slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.head_iv, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityUserinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, the seven tagged views at 1 to 7, and the two views found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityUserinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing is observed, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[8]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            );
        // Clears the mapping tags on every tagged view. headIv and ivBack were found by id and are
        // left alone.
        this.birthday.setTag(null);
        this.birthdayTv.setTag(null);
        this.head.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickname.setTag(null);
        this.nicknameTv.setTag(null);
        this.sex.setTag(null);
        this.sexTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the initial pass and falls inside both 0x5 and 0x6, so one
                // invalidation refreshes the listeners and all three texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 sets the listener and 12 sets the bean. Anything else returns false.
        if (11 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (12 == variableId) {
            setBean((UserInfobean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is the listener bit, which the 0x5 mask tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable UserInfobean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 is the bean bit, which the 0x6 masks test.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask atomically, so bits set after this point wait for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener clickListener = mClickListener;

        // 0x5 is the listener bit 0x1 or the initial bit 0x4. After only setBean, the mask is 0x2
        // and 0x2 & 0x5 = 0, so the listeners are not reset.
        if ((dirtyFlags & 0x5L) != 0) {

            this.birthday.setOnClickListener(clickListener);
            this.head.setOnClickListener(clickListener);
            this.nickname.setOnClickListener(clickListener);
            this.sex.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Copies mBean into a local so the null check and the getter see the same object.
            UserInfobean bean = mBean;
            // A null bean clears the text rather than leaving the old value.
            this.birthdayTv.setText((bean == null) ? null : (bean.getBirthday()));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            UserInfobean bean = mBean;
            this.nicknameTv.setText((bean == null) ? null : (bean.getNickname()));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            UserInfobean bean = mBean;
            // A getSex() of 1 or 2 selects one of two fixed labels. Any other value, for example
            // 0, shows an empty string.
            this.sexTv.setText((bean == null) ? null : (bean.getSex() == 1 ? "男" : bean.getSex() == 2 ? "女" : ""));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
