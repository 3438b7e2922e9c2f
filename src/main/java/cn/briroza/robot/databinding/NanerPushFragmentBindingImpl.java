/*
 * Concrete binding for naner_push_fragment, and the only one here that binds a variable: a click
 * listener applied to searchLy. mapBindings fills sixteen slots: 0 is the root LinearLayout, 1 is
 * searchLy, and 2 to 15 are the views in sViewsWithIds. The private constructor passes these to
 * the base class in its alphabetical parameter order. Two dirty bits, guarded by synchronizing on
 * this, link the calls. setClickListener sets 0x1 and invalidateAll sets 0x2. executeBindings runs
 * after requestRebind, takes and clears both bits, and re-applies the listener if either was set.
 */
package cn.briroza.robot.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.briroza.robot.R;

public class NanerPushFragmentBindingImpl extends NanerPushFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // searchLy has no entry here, so mapBindings finds slot 1 by the tag on that view rather
        // than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tips, 2);
        sViewsWithIds.put(R.id.swp, 3);
        sViewsWithIds.put(R.id.regelayout, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.huayulayout, 6);
        sViewsWithIds.put(R.id.rv1, 7);
        sViewsWithIds.put(R.id.huaijiulayout, 8);
        sViewsWithIds.put(R.id.rv2, 9);
        sViewsWithIds.put(R.id.oumeilayout, 10);
        sViewsWithIds.put(R.id.rv3, 11);
        sViewsWithIds.put(R.id.yueyulayout, 12);
        sViewsWithIds.put(R.id.rv4, 13);
        sViewsWithIds.put(R.id.biaoshenglayout, 14);
        sViewsWithIds.put(R.id.rv5, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public NanerPushFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 is the root, searchLy and the fourteen id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private NanerPushFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 14 because biaoshenglayout sorts first alphabetically but
        // maps to 14. searchLy is slot 1, and tips is slot 2.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[15]
            , (TextView) bindings[1]
            , (NestedScrollView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // searchLy was found by its tag, so that tag is cleared once mapped, just as for the root.
        this.searchLy.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings applies mClickListener even while it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending 0x1 bit. The mask 0x3 in executeBindings covers both
                // bits, so a listener set earlier is still applied.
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
        // 11 is the only id this binding accepts. Any other id returns false, so the caller knows
        // the variable was not handled.
        if (11 == variableId) {
            setClickListener((View.OnClickListener) variable);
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
            // Bit 0x1 marks the listener as changed. The OR keeps bit 0x2 if it is already
            // pending.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 11 that setVariable checks, so observers of this binding learn that the
        // listener changed.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener clickListener = mClickListener;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the listener is
        // applied. After a later setClickListener the flags are 0x1, and the same path runs.
        if ((dirtyFlags & 0x3L) != 0) {

            this.searchLy.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
