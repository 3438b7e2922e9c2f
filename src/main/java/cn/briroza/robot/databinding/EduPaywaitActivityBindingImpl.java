/*
 * Binds edu_paywait_activity. The constructor gathers the views into a seventeen-slot array, hands
 * the sixteen typed views to the parent and schedules a full refresh. The single bound value is a
 * click listener, which is set on pay and service. setClickListener and invalidateAll raise bits
 * in mDirtyFlags and request a rebind. executeBindings reads and clears those bits under the
 * object's lock and applies the listener when either bit is set. Bit 0x1 marks a new listener and
 * bit 0x2 a full refresh.
 */
package cn.briroza.robot.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;

public class EduPaywaitActivityBindingImpl extends EduPaywaitActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.includeTop, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.bbtv_title, 5);
        sViewsWithIds.put(R.id.classname, 6);
        sViewsWithIds.put(R.id.head_icon, 7);
        sViewsWithIds.put(R.id.classnum, 8);
        sViewsWithIds.put(R.id.classtime, 9);
        sViewsWithIds.put(R.id.salebefore, 10);
        sViewsWithIds.put(R.id.salemoney, 11);
        sViewsWithIds.put(R.id.factmoney, 12);
        sViewsWithIds.put(R.id.listnum, 13);
        sViewsWithIds.put(R.id.listtime, 14);
        sViewsWithIds.put(R.id.time, 15);
        sViewsWithIds.put(R.id.checkbox, 16);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public EduPaywaitActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots cover indices 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private EduPaywaitActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot follows sViewsWithIds; for example, bindings[16] holds the view with id
        // checkbox and is cast to CheckBox.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (CheckBox) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[15]
            );
        // Slot 0 is the root and is cast to LinearLayout, so this cast fails if the layout's root
        // is any other type.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // pay and service, like the root, were found by tag, so their tags are reset to null after
        // mapping.
        this.pay.setTag(null);
        this.service.setTag(null);
        setRootTag(root);
        // The full refresh makes the first pass give pay and service the current listener, which
        // is null if none has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed. Dropping a pending 0x1 is harmless, because
                // executeBindings reacts the same way to either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x2 set by the constructor, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is handled, and it is the same id that notifyPropertyChanged reports. Any
        // other id changes nothing and returns false.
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
                // For example, with 0x2 still pending, this raises the flags to 0x3; 0x3 & 0x3 is
                // nonzero, so the next pass applies the listener.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since localFieldCount is 0, so this never requests
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under the lock the setters use, so bits raised after
            // this point start another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        // Either bit leads to the same work, because the listener is the only bound value.
        if ((dirtyFlags & 0x3L) != 0) {

            this.pay.setOnClickListener(clickListener);
            this.service.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
