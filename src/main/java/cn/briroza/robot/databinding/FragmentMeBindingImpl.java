/*
 * Concrete binding for fragment_me: it collects the layout's views into a 22-slot array, hands
 * them to FragmentMeBinding's constructor, and gives one shared click listener to twelve clickable
 * rows. All change tracking lives in the mDirtyFlags word, guarded by synchronized(this): setters
 * and invalidateAll set bits and request a rebind, and executeBindings later takes and clears the
 * bits and applies only what they cover. setVariable reaches the same setters by numeric id.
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
import android.widget.ScrollView;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.UserBean;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 13 to 21 are views located by id; slots 0 to 12 are the tagged views whose tags
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.usr_iv, 13);
        sViewsWithIds.put(R.id.name_tx, 14);
        sViewsWithIds.put(R.id.head_arrow, 15);
        sViewsWithIds.put(R.id.onlinlayout, 16);
        sViewsWithIds.put(R.id.text_online, 17);
        sViewsWithIds.put(R.id.batterylayout, 18);
        sViewsWithIds.put(R.id.batteryicon, 19);
        sViewsWithIds.put(R.id.batterytv, 20);
        sViewsWithIds.put(R.id.arrow, 21);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, one past the highest slot, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[21]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[20]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[15]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[12]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[14]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[17]
            , (ImageView) bindings[13]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[6]
            );
        this.chaozuoshuoming.setTag(null);
        this.fankuiLayout.setTag(null);
        this.fenqu.setTag(null);
        this.head.setTag(null);
        this.jiazhang.setTag(null);
        this.logoutBtn.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.myfavour.setTag(null);
        this.peiwang.setTag(null);
        this.playhistory.setTag(null);
        this.shebei.setTag(null);
        this.versionLayout.setTag(null);
        this.yaoqing.setTag(null);
        // Records this binding on the root view so a later bind on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the initial all-ones value to just 0x4, the full-rebind bit, which the
                // 0x6 mask in executeBindings still catches.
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
        // Ids other than 8 and 11 change nothing and return false; setVariable(11, listener) acts
        // as setClickListener(listener) and returns true.
        if (8 == variableId) {
            setUserBean((UserBean) variable);
        }
        else if (11 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserBean(@Nullable UserBean UserBean) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mUserBean = UserBean;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Set under the same lock executeBindings uses to read and clear the flags, so the bit
            // is either consumed by a running pass or left for the next.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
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
            // Copy and reset happen in one locked step; a setter that runs after it marks a new
            // bit and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener clickListener = mClickListener;

        // After setClickListener the flags are 0x2, and 0x2 & 0x6 is nonzero, so every row gets
        // the new listener; a null listener clears the previous one.
        if ((dirtyFlags & 0x6L) != 0) {

            this.chaozuoshuoming.setOnClickListener(clickListener);
            this.fankuiLayout.setOnClickListener(clickListener);
            this.fenqu.setOnClickListener(clickListener);
            this.head.setOnClickListener(clickListener);
            this.jiazhang.setOnClickListener(clickListener);
            this.logoutBtn.setOnClickListener(clickListener);
            this.myfavour.setOnClickListener(clickListener);
            this.peiwang.setOnClickListener(clickListener);
            this.playhistory.setOnClickListener(clickListener);
            this.shebei.setOnClickListener(clickListener);
            this.versionLayout.setOnClickListener(clickListener);
            this.yaoqing.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userBean
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
