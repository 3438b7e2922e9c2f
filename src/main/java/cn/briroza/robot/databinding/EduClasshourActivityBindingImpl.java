/*
 * Concrete binding for edu_classhour_activity that fills the twelve view fields of
 * EduClasshourActivityBinding from the inflated hierarchy. It puts the shared click listener on
 * the title label and both LinearLayout buttons. A listener change sets bit 0x1 and a full
 * invalidation sets 0x2 in mDirtyFlags, under the object lock. requestRebind leads to
 * executeBindings, which takes and clears the bits and registers the listener on all three views
 * again when either bit is set.
 */
package cn.briroza.robot.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EduClasshourActivityBindingImpl extends EduClasshourActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine views found by id fill slots 4–12. Slots 0–3 (root, title and both buttons) have no
        // entry here; they are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.classbuttontext, 5);
        sViewsWithIds.put(R.id.classline, 6);
        sViewsWithIds.put(R.id.listbuttontext, 7);
        sViewsWithIds.put(R.id.listline, 8);
        sViewsWithIds.put(R.id.swp, 9);
        sViewsWithIds.put(R.id.rv, 10);
        sViewsWithIds.put(R.id.no_data, 11);
        sViewsWithIds.put(R.id.no_data_tv, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public EduClasshourActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 13 slots: the root, three views without id entries, and nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private EduClasshourActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. The casts follow the base constructor's order; for example,
        // slot 2 becomes classbutton and slot 3 becomes listbutton.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[7]
            , (View) bindings[8]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (RecyclerView) bindings[10]
            , (SmartRefreshLayout) bindings[9]
            );
        // Clears the tags that located the three clickable views during mapping.
        this.bbtvTitle.setTag(null);
        this.classbutton.setTag(null);
        this.listbutton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass attaches the current
        // listener, which is null if none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The plain assignment drops a pending 0x1, which costs nothing because the 0x3
                // mask already matches 0x2.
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
        // Only id 11 is handled; any other id returns false.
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
            // Bit 0x1 lies inside the 0x3 mask, so the next pass applies the new listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, only setClickListener and invalidateAll mark this binding
        // dirty.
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

        // Either bit reapplies the listener. For example, flags 0x1 after setClickListener or 0x2
        // after invalidateAll give a nonzero result, while 0 means nothing changed since the last
        // pass. The same listener goes to all three views, so it has to tell them apart by the
        // View it receives.
        if ((dirtyFlags & 0x3L) != 0) {

            this.bbtvTitle.setOnClickListener(clickListener);
            this.classbutton.setOnClickListener(clickListener);
            this.listbutton.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
