/*
 * Concrete binding for activity_robot_mind: it locates the layout's views once, stores them in the
 * inherited fields, and sets the single click listener on nineteen of them. The constructor runs
 * mapBindings, which fills a 58-slot array, finding id-only views through sViewsWithIds. It then
 * clears the binding tags and forces a first binding pass. After that, setClickListener or
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings later consumes
 * those bits and applies the listener. Every method here reads or writes mDirtyFlags only while
 * holding the object's lock, because callers and the binding pass share it.
 */
package cn.briroza.robot.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.briroza.robot.R;

public class ActivityRobotMindBindingImpl extends ActivityRobotMindBinding  {

    /**
     * No included layouts are mapped, so mapBindings creates no nested bindings for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 20 to 57 of the bindings array; these views are found by id
        // alone. Slots 0 to 19 hold the root and the nineteen views that receive the listener,
        // which mapBindings finds by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.robotmind, 20);
        sViewsWithIds.put(R.id.rl_rtc_videos, 21);
        sViewsWithIds.put(R.id.decode_preview, 22);
        sViewsWithIds.put(R.id.status, 23);
        sViewsWithIds.put(R.id.bb_text, 24);
        sViewsWithIds.put(R.id.bb_line, 25);
        sViewsWithIds.put(R.id.switch_v, 26);
        sViewsWithIds.put(R.id.mon_text, 27);
        sViewsWithIds.put(R.id.monitor_line, 28);
        sViewsWithIds.put(R.id.monitor, 29);
        sViewsWithIds.put(R.id.head_layout, 30);
        sViewsWithIds.put(R.id.feet_layout, 31);
        sViewsWithIds.put(R.id.nocontrol, 32);
        sViewsWithIds.put(R.id.nocontrol_iv, 33);
        sViewsWithIds.put(R.id.refreshLayout, 34);
        sViewsWithIds.put(R.id.msg_recycle_view, 35);
        sViewsWithIds.put(R.id.remindlayout, 36);
        sViewsWithIds.put(R.id.bb_bottom, 37);
        sViewsWithIds.put(R.id.input_text, 38);
        sViewsWithIds.put(R.id.send, 39);
        sViewsWithIds.put(R.id.robotmonitor, 40);
        sViewsWithIds.put(R.id.rl_rtc_videos1, 41);
        sViewsWithIds.put(R.id.decode_preview2, 42);
        sViewsWithIds.put(R.id.btn_layout, 43);
        sViewsWithIds.put(R.id.head_layout1, 44);
        sViewsWithIds.put(R.id.head_controll_up1, 45);
        sViewsWithIds.put(R.id.head_controll_left1, 46);
        sViewsWithIds.put(R.id.head_controll_right1, 47);
        sViewsWithIds.put(R.id.head_controll_down1, 48);
        sViewsWithIds.put(R.id.feet_layout1, 49);
        sViewsWithIds.put(R.id.feet_controll_center1, 50);
        sViewsWithIds.put(R.id.feet_controll_up1, 51);
        sViewsWithIds.put(R.id.feet_controll_left1, 52);
        sViewsWithIds.put(R.id.feet_controll_right1, 53);
        sViewsWithIds.put(R.id.feet_controll_down1, 54);
        sViewsWithIds.put(R.id.record_time_layout, 55);
        sViewsWithIds.put(R.id.record_time_tx, 56);
        sViewsWithIds.put(R.id.title_bar, 57);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * 58 is one more than the highest slot, 57 for title_bar. Adding a slot above 57 without
     * raising this count would index past the end of the array.
     */
    public ActivityRobotMindBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the matching parent constructor parameter: slot 37 becomes
     * bbBottom and slot 3 becomes bbLayout. If the layout gave that view a different type, the
     * cast would throw ClassCastException here. Zero local fields means nothing is observed.
     */
    private ActivityRobotMindBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.TextView) bindings[15]
            , (com.tutk.libTUTKMedia.CameraDecodePreview) bindings[22]
            , (com.tutk.libTUTKMedia.CameraDecodePreview) bindings[42]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.EditText) bindings[38]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[28]
            , (android.support.v7.widget.RecyclerView) bindings[35]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.ImageView) bindings[16]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.Button) bindings[39]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.Switch) bindings[26]
            , (android.widget.ImageView) bindings[17]
            , (cn.briroza.xframework.core.weiget.TitleBar) bindings[57]
            );
        // Clears the tags used to find these views, so application code can use View tags freely.
        // These nineteen views plus the root are exactly slots 0 to 19.
        this.bbLayout.setTag(null);
        this.closeremind.setTag(null);
        this.feetControllDown.setTag(null);
        this.feetControllLeft.setTag(null);
        this.feetControllRight.setTag(null);
        this.feetControllUp.setTag(null);
        this.headControllCenter.setTag(null);
        this.headControllCenter1.setTag(null);
        this.headControllDown.setTag(null);
        this.headControllLeft.setTag(null);
        this.headControllRight.setTag(null);
        this.headControllUp.setTag(null);
        this.ivBack.setTag(null);
        this.ivBack1.setTag(null);
        // Slot 0 has no public field and is kept only in this private one.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monitorLayout.setTag(null);
        this.notremind.setTag(null);
        this.recordVideoIv.setTag(null);
        this.sizeUp.setTag(null);
        this.takePhoto.setTag(null);
        // setRootTag lets DataBindingUtil.getBinding find this binding from the root view.
        // invalidateAll then schedules the first pass, which sets the current listener, still null
        // unless one was set in between.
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
        // Read once into a local, so all nineteen views get the same listener even if
        // setClickListener runs at the same time.
        android.view.View.OnClickListener clickListener = mClickListener;
        // Either bit 0, a listener change, or bit 1, a full refresh, triggers the update. With
        // flags at 0, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            this.bbLayout.setOnClickListener(clickListener);
            this.closeremind.setOnClickListener(clickListener);
            this.feetControllDown.setOnClickListener(clickListener);
            this.feetControllLeft.setOnClickListener(clickListener);
            this.feetControllRight.setOnClickListener(clickListener);
            this.feetControllUp.setOnClickListener(clickListener);
            this.headControllCenter.setOnClickListener(clickListener);
            this.headControllCenter1.setOnClickListener(clickListener);
            this.headControllDown.setOnClickListener(clickListener);
            this.headControllLeft.setOnClickListener(clickListener);
            this.headControllRight.setOnClickListener(clickListener);
            this.headControllUp.setOnClickListener(clickListener);
            this.ivBack.setOnClickListener(clickListener);
            this.ivBack1.setOnClickListener(clickListener);
            this.monitorLayout.setOnClickListener(clickListener);
            this.notremind.setOnClickListener(clickListener);
            this.recordVideoIv.setOnClickListener(clickListener);
            this.sizeUp.setOnClickListener(clickListener);
            this.takePhoto.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
