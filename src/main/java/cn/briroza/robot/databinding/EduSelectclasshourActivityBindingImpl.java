/*
 * Keeps the single click listener of edu_selectclasshour_activity wired to the buy and info views.
 * The constructor has mapBindings fill an eight-slot array, then forces a full pass with
 * invalidateAll. setClickListener stores the listener, raises flag 0x1, notifies property 11 and
 * requests a rebind. executeBindings then takes and clears the flags under the lock. When 0x1 or
 * 0x2 is set, it applies the current listener to both views.
 */
package cn.briroza.robot.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.briroza.robot.R;

public class EduSelectclasshourActivityBindingImpl extends EduSelectclasshourActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // buy and info are absent from this table; mapBindings reaches them through their tags at
        // slots 2 and 1.
        sViewsWithIds.put(R.id.includeTop, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.bbtv_title, 5);
        sViewsWithIds.put(R.id.grid, 6);
        sViewsWithIds.put(R.id.iv_picture, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public EduSelectclasshourActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: root at 0, info and buy at 1 and 2, and the five ids above at 3 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EduSelectclasshourActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (cn.briroza.robot.edu.util.ExpandableGridView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            );
        // These tags served only to locate buy and info, so they are cleared once the fields hold
        // the views.
        this.buy.setTag(null);
        this.info.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2L), dropping any pending 0x1. The 0x3 mask in
                // executeBindings still matches, so the listener is reapplied anyway.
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
        // Id 11 is the only variable accepted; it goes through setClickListener so the dirty flag
        // and rebind follow. Other ids return false.
        if (11 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Raising 0x1 before requesting the rebind lets executeBindings see the change.
            // Example: flags 0 become 0x1, and 0x1 & 0x3 is nonzero, so buy and info get the
            // listener.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that id 11 changed before the views are updated.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local once the flags are taken, so both views receive the same listener in
        // this pass.
        android.view.View.OnClickListener clickListener = mClickListener;
        // Mask 0x3 covers flag 0 (listener set) and flag 1 (invalidateAll). A null listener is
        // applied too, which clears earlier click handling on both views.
        if ((dirtyFlags & 0x3L) != 0) {
                    this.buy.setOnClickListener(clickListener);
                    this.info.setOnClickListener(clickListener);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
