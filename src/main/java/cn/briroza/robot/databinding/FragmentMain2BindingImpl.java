/*
 * Wires the fragment_main2 layout. It maps the inflated hierarchy into twenty-three slots, hands
 * twenty-two typed views to the base class, and sets one shared click listener on eight of them.
 * setClickListener stores the listener, sets dirty bit 0x1, reports property 11 and requests a
 * rebind, while the constructor's invalidateAll sets bit 0x2. executeBindings later copies and
 * clears the bits under the lock and reapplies the listener when either bit was set. No observable
 * fields are watched, so field changes never mark it dirty.
 */
package cn.briroza.robot.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.briroza.robot.R;

public class FragmentMain2BindingImpl extends FragmentMain2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 to 22 are filled by view id. Slots 0 to 8 hold the root and the eight clickable
        // views and are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bananer, 9);
        sViewsWithIds.put(R.id.batterylayout, 10);
        sViewsWithIds.put(R.id.batteryicon, 11);
        sViewsWithIds.put(R.id.batterytv, 12);
        sViewsWithIds.put(R.id.text_online, 13);
        sViewsWithIds.put(R.id.new_list, 14);
        sViewsWithIds.put(R.id.layoutbaby, 15);
        sViewsWithIds.put(R.id.layoutmonitor, 16);
        sViewsWithIds.put(R.id.rzlayout, 17);
        sViewsWithIds.put(R.id.today, 18);
        sViewsWithIds.put(R.id.no_data, 19);
        sViewsWithIds.put(R.id.no_data_iv, 20);
        sViewsWithIds.put(R.id.swp, 21);
        sViewsWithIds.put(R.id.recyclerView, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirtyFlag
    private  long mDirtyFlags = -1L;

    public FragmentMain2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-three slots cover the root (0), the eight listener targets (1 to 8) and the
        // fourteen id-mapped views (9 to 22).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentMain2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this layout observes nothing, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ListView) bindings[22]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            );
        // The root and the eight listener targets have their tags set to null after mapping; the
        // id-mapped views keep theirs.
        this.baobao.setTag(null);
        this.deviceMgr.setTag(null);
        this.headIv.setTag(null);
        this.loademore.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monitor.setTag(null);
        this.nameTx.setTag(null);
        this.videocall.setTag(null);
        this.yaoqingma.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout bit. Because executeBindings tests mask 0x3, this bit
                // alone forces the listener onto all eight views on the next pass.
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
            mDirtyFlags |= 0x1L;
        }
        // Id 11 is the same id setVariable accepts, so observers of that property hear about the
        // new listener.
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
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0x3 covers bit 0x1 from setClickListener and bit 0x2 from invalidateAll. For
        // example, flags 0x1 gives 0x1 & 0x3 = 1, which is nonzero, so the eight views get the
        // listener, while flags 0 skips the block. A null listener is applied the same way.
        if ((dirtyFlags & 0x3L) != 0) {
            this.baobao.setOnClickListener(clickListener);
            this.deviceMgr.setOnClickListener(clickListener);
            this.headIv.setOnClickListener(clickListener);
            this.loademore.setOnClickListener(clickListener);
            this.monitor.setOnClickListener(clickListener);
            this.nameTx.setOnClickListener(clickListener);
            this.videocall.setOnClickListener(clickListener);
            this.yaoqingma.setOnClickListener(clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
