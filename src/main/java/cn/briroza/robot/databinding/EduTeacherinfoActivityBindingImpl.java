/*
 * Implements the teacher info binding. It locates the root, playbutton, pausebutton and lijiyuyue
 * by binding tags in slots 0 to 3, and twenty-two more views by id in slots 4 to 25, then passes
 * them all to the parent constructor. The click listener is its only variable: setClickListener
 * marks bit 0x1 under the object lock, notifies id 11 and requests a rebind. executeBindings then
 * takes and clears the flags and sets one listener on all three tagged views. The constructor's
 * invalidateAll makes the first pass apply it, even when it is null.
 */
package cn.briroza.robot.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;

public class EduTeacherinfoActivityBindingImpl extends EduTeacherinfoActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id-based entries run from slot 4 to slot 25, because slots 0 to 3 go to views
        // located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.swp, 5);
        sViewsWithIds.put(R.id.headiv, 6);
        sViewsWithIds.put(R.id.tv, 7);
        sViewsWithIds.put(R.id.sex, 8);
        sViewsWithIds.put(R.id.country, 9);
        sViewsWithIds.put(R.id.year, 10);
        sViewsWithIds.put(R.id.start1, 11);
        sViewsWithIds.put(R.id.start2, 12);
        sViewsWithIds.put(R.id.start3, 13);
        sViewsWithIds.put(R.id.start4, 14);
        sViewsWithIds.put(R.id.start5, 15);
        sViewsWithIds.put(R.id.tag1, 16);
        sViewsWithIds.put(R.id.tag2, 17);
        sViewsWithIds.put(R.id.tag3, 18);
        sViewsWithIds.put(R.id.surfaceViewlayout, 19);
        sViewsWithIds.put(R.id.surfaceView, 20);
        sViewsWithIds.put(R.id.progesss, 21);
        sViewsWithIds.put(R.id.tvzwjs, 22);
        sViewsWithIds.put(R.id.rv, 23);
        sViewsWithIds.put(R.id.nodata, 24);
        sViewsWithIds.put(R.id.buttontv, 25);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public EduTeacherinfoActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array length for slots 0 to 25, which matches the highest entry, buttontv at
        // slot 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private EduTeacherinfoActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: for example, buttontv comes from slot 25, country
        // from 9 and playbutton from 1. Each cast must match the view at its slot.
        super(bindingComponent, root, 0
            , (TextView) bindings[25]
            , (TextView) bindings[9]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[24]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[21]
            , (RecyclerView) bindings[23]
            , (TextView) bindings[8]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (SurfaceView) bindings[20]
            , (FrameLayout) bindings[19]
            , (SwipeRefreshLayout) bindings[5]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[7]
            , (TextView) bindings[22]
            , (TextView) bindings[10]
            );
        // Each tagged view has its tag cleared after the super call has read it from the array,
        // and the root is assigned between these calls.
        this.lijiyuyue.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pausebutton.setTag(null);
        this.playbutton.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, changing mDirtyFlags from all ones to 0x2 and
        // scheduling the pass that attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation: bit 0x2 passes the 0x3 test in executeBindings just as a
                // listener change does.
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
        // Only 11 maps to setClickListener. The cast throws ClassCastException for a value that is
        // not a View.OnClickListener.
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
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 11 hear about the change before the scheduled pass applies it to the
        // views.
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
            // Reading and resetting the flags together under the lock keeps a concurrent
            // setClickListener from being lost; its bit either appears in this snapshot or
            // triggers another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener clickListener = mClickListener;

        // Example: after setClickListener alone the flags are 0x1, and 0x1 & 0x3 = 1, so all three
        // views are updated; a null listener clears their click handling.
        if ((dirtyFlags & 0x3L) != 0) {

            this.lijiyuyue.setOnClickListener(clickListener);
            this.pausebutton.setOnClickListener(clickListener);
            this.playbutton.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
