/*
 * Builds the edu_home_fragment binding from a root view and keeps eleven clickable views in step
 * with one click listener. mapBindings fills a 25-slot view array. Slots 12 to 24 come from the id
 * table below; slots 0 to 11 are the root and the views whose tags the constructor clears. The
 * constructor casts each slot into a typed field. A two-bit dirty mask links the setter to
 * executeBindings: setClickListener or invalidateAll sets a bit and requests a rebind.
 * executeBindings then takes and clears the mask under the lock before giving the listener to the
 * views.
 */
package cn.briroza.robot.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class EduHomeFragmentBindingImpl extends EduHomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots of the bindings array. For example, R.id.toolbar goes to slot
        // 12, which the constructor casts to RelativeLayout as toolbar. Each slot number must
        // match the cast at that index, or construction throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.topbaricon, 13);
        sViewsWithIds.put(R.id.topbariconline, 14);
        sViewsWithIds.put(R.id.swp, 15);
        sViewsWithIds.put(R.id.app_bar, 16);
        sViewsWithIds.put(R.id.banner, 17);
        sViewsWithIds.put(R.id.learnlayout, 18);
        sViewsWithIds.put(R.id.learnrv, 19);
        sViewsWithIds.put(R.id.nolearnlayout, 20);
        sViewsWithIds.put(R.id.banner1, 21);
        sViewsWithIds.put(R.id.banner2, 22);
        sViewsWithIds.put(R.id.majorlist, 23);
        sViewsWithIds.put(R.id.teacherlist, 24);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public EduHomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count and must exceed the highest index used, which is 24; the array is
        // filled before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private EduHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[16]
            , (XBanner) bindings[17]
            , (XBanner) bindings[21]
            , (XBanner) bindings[22]
            , (TextView) bindings[2]
            , (ImageView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[19]
            , (RecyclerView) bindings[23]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[20]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (SmartRefreshLayout) bindings[15]
            , (RecyclerView) bindings[24]
            , (RelativeLayout) bindings[12]
            , (ImageView) bindings[13]
            , (View) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            );
        // Clears the tags on the views in slots 0 to 11, the ones found by tag rather than by id,
        // so other code later sees a null tag on them.
        this.buttonyueke.setTag(null);
        this.freetupianzanshi.setTag(null);
        this.kebiao.setTag(null);
        this.keshigoumai.setTag(null);
        this.learnlist.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moremajor.setTag(null);
        this.moretopic.setTag(null);
        this.notpresent.setTag(null);
        this.personelIV.setTag(null);
        this.yishangkecheng.setTag(null);
        this.yueketv.setTag(null);
        // Records this binding on the root view, then schedules the first binding pass with bit
        // 0x2 set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it replaces the all-ones start value. With 0x2 set,
                // the next pass applies the current listener even when it is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last change. After
            // construction this stays true until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the only id accepted. Any other id leaves the binding untouched and returns false.
        if (11 == variableId) {
            // The cast throws ClassCastException if the value is not a View.OnClickListener.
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
            // This bit makes the next pass reapply the listener. Without it, once the initial 0x2
            // is used up, the rebind would find the mask at zero and leave the old listener on the
            // views.
            mDirtyFlags |= 0x1L;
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
        // Copying and zeroing the mask in one locked block means a setter call after this point
        // sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener clickListener = mClickListener;

        // Either bit triggers the update: 0x1 from setClickListener, 0x2 from invalidateAll.
        // Example: construction leaves 0x2 and a setter adds 0x1, giving 0x3. The test passes, all
        // eleven views get the listener, and the mask is already back to 0.
        if ((dirtyFlags & 0x3L) != 0) {

            this.buttonyueke.setOnClickListener(clickListener);
            this.freetupianzanshi.setOnClickListener(clickListener);
            this.kebiao.setOnClickListener(clickListener);
            this.keshigoumai.setOnClickListener(clickListener);
            this.learnlist.setOnClickListener(clickListener);
            this.moremajor.setOnClickListener(clickListener);
            this.moretopic.setOnClickListener(clickListener);
            this.notpresent.setOnClickListener(clickListener);
            this.personelIV.setOnClickListener(clickListener);
            this.yishangkecheng.setOnClickListener(clickListener);
            this.yueketv.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
