/*
 * Copies a UserBean's mobile and user-type name into two text views. setData and invalidateAll set
 * bits in mDirtyFlags under the lock and request a rebind. executeBindings takes and clears the
 * flags, then updates both views in one block when either bit was set. The constructor's closing
 * invalidateAll guarantees one pass even if no bean is ever supplied.
 */
package cn.briroza.robot.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.briroza.robot.logic.bean.UserBean;

public class ItemSharePeopleBindingImpl extends ItemSharePeopleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemSharePeopleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root layout, 2 becomes mobile, and 1 becomes typeName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSharePeopleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops each located view's tag once the view is stored in a field.
        this.mboundView0.setTag(null);
        this.mobile.setTag(null);
        this.typeName.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass writes null into both texts when no bean has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards a pending 0x1, which is harmless because the 0x3 mask
                // passes either bit.
                mDirtyFlags = 0x2L;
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
        // Only id 2 is recognised; a value of the wrong type for it throws ClassCastException, and
        // any other id returns false.
        if (2 == variableId) {
            setData((UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable UserBean Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is ORed in before the rebind request, so an already pending 0x2 survives and
            // the scheduled pass sees both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Taking and zeroing under the lock lets a concurrent setData set new bits and trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Either 0x1 from setData or 0x2 from invalidateAll satisfies the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {
            UserBean data = mData;
            this.mobile.setText((data == null) ? null : (data.getMobile()));
            // Guards two levels: a bean with a null user type still shows its mobile while
            // typeName becomes null, instead of throwing.
            this.typeName.setText((data == null || data.getUserType() == null) ? null : (data.getUserType().getName()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
