/*
 * Concrete preview binding: it collects 24 views into the inherited fields and sets the single
 * click listener on four of them. The constructor maps the views, clears their binding tags and
 * schedules a first pass. After that, setClickListener and invalidateAll set bits in mDirtyFlags
 * under the object's lock and request a rebind, and executeBindings consumes those bits. The head
 * and feet controls, the preview, the loading ProgressBar and the title bar are found by id only,
 * and this binding never gives them the listener.
 */
package cn.briroza.robot.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.briroza.robot.R;

public class ActivityRobotPreviewBindingImpl extends ActivityRobotPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take slots 5 to 23. Slots 0 to 4 hold the root and the four views that are
        // cleared of tags and given the listener.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_rtc_videos, 5);
        sViewsWithIds.put(R.id.decode_preview, 6);
        sViewsWithIds.put(R.id.btn_layout, 7);
        sViewsWithIds.put(R.id.head_layout, 8);
        sViewsWithIds.put(R.id.head_controll_center, 9);
        sViewsWithIds.put(R.id.head_controll_up, 10);
        sViewsWithIds.put(R.id.head_controll_left, 11);
        sViewsWithIds.put(R.id.head_controll_right, 12);
        sViewsWithIds.put(R.id.head_controll_down, 13);
        sViewsWithIds.put(R.id.feet_layout, 14);
        sViewsWithIds.put(R.id.feet_controll_center, 15);
        sViewsWithIds.put(R.id.feet_controll_up, 16);
        sViewsWithIds.put(R.id.feet_controll_left, 17);
        sViewsWithIds.put(R.id.feet_controll_right, 18);
        sViewsWithIds.put(R.id.feet_controll_down, 19);
        sViewsWithIds.put(R.id.record_time_layout, 20);
        sViewsWithIds.put(R.id.record_time_tx, 21);
        sViewsWithIds.put(R.id.title_bar, 22);
        sViewsWithIds.put(R.id.preview_center_loading, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityRobotPreviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one more than the highest slot, 23 for preview_center_loading.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityRobotPreviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent constructor's parameter order. Slot 23, for example, is
        // cast to ProgressBar, so that view must be a ProgressBar in the layout, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.tutk.libTUTKMedia.CameraDecodePreview) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (cn.briroza.xframework.core.weiget.TitleBar) bindings[22]
            );
        // Clearing these tags leaves View tags free for application use. setRootTag then lets the
        // binding be found from the root, and invalidateAll queues the first pass.
        this.audioCall.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recordVideoIv.setTag(null);
        this.swithBtn.setTag(null);
        this.takePhoto.setTag(null);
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
        android.view.View.OnClickListener clickListener = mClickListener;
        if ((dirtyFlags & 0x3L) != 0) {

            this.audioCall.setOnClickListener(clickListener);
            this.recordVideoIv.setOnClickListener(clickListener);
            this.swithBtn.setOnClickListener(clickListener);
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
