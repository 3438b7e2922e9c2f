/*
 * Shows a BbRZBean in one row. setData, reached directly or through setVariable, stores the bean,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then writes the app name, the duration
 * with a fixed text suffix and the open count wrapped in fixed text into three TextViews. Bit 0x2
 * means a full rebind; invalidateAll sets it, and the constructor calls invalidateAll, so the
 * first pass always runs. percent is mapped but never written here.
 */
package cn.briroza.robot.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.BbRZBean;

public class ItemBaobaoRzBindingImpl extends ItemBaobaoRzBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // percent is the only child found by id, and it lands in slot 4 of the five-slot array.
        // Slots 1 to 3 are filled from the views' binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.percent, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemBaobaoRzBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBaobaoRzBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.appname.setTag(null);
        this.duration.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.opennum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 2, the same id that setData passes to notifyPropertyChanged, is
        // accepted; any other id returns false and leaves mData unchanged. Passing an object that
        // is not a BbRZBean fails the cast.
        if (2 == variableId) {
            setData((BbRZBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable BbRZBean Data) {
        this.mData = Data;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The mask 0x3 covers both bits. After setData the flags are 0x1, and 0x1 & 0x3 = 1, so
        // the texts are refreshed; after invalidateAll they are 0x2, which is also non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            BbRZBean data = mData;
            this.appname.setText((data == null) ? null : (data.getAppname()));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BbRZBean data = mData;
            // If getDuration gives 30, the text becomes "30" followed by the fixed suffix. A null
            // bean sets null, which empties the view.
            this.duration.setText((data == null) ? null : (data.getDuration() + "分钟"));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BbRZBean data = mData;
            this.opennum.setText((data == null) ? null : ("打开" + data.getOpennum() + "次"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
