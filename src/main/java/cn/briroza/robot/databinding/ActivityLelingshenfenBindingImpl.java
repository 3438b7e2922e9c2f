/*
 * Applies a click listener to the head and nickname rows and keeps a nested toolbar binding in
 * step with this one. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all
 * forward to toolbarLayout, and a change the toolbar reports as local field 0 sets bit 0x1.
 * mDirtyFlags, read and cleared under the instance lock, records whether the listener, the toolbar
 * or a full refresh needs work.
 */
package cn.briroza.robot.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.LoginInfoBean;

public class ActivityLelingshenfenBindingImpl extends ActivityLelingshenfenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; the include on the root, slot 0, puts the toolbar layout, tagged
        // toolbar, into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // head_iv and tv_name are found by id into slots 4 and 5; head and nickname in slots 2 and
        // 3 are found by tag.
        sViewsWithIds.put(R.id.head_iv, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityLelingshenfenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLelingshenfenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for the toolbar binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (ToolbarBinding) bindings[1]
            , (TextView) bindings[5]
            );
        // Tags are cleared only on views located by tag; headIv and tvName were found by id.
        this.head.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit 0x8; the toolbar is invalidated too so its views refresh in the
                // same pass.
                mDirtyFlags = 0x8L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, so callers see the whole tree.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 goes to setClickListener and id 12 to setBean; any other id returns false.
        if (11 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (12 == variableId) {
            setBean((LoginInfoBean) variable);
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
            // OR keeps earlier bits, so 0x8 from invalidateAll becomes 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable LoginInfoBean Bean) {
        // Stores the bean only: no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mBean = Bean;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner as this one.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 from the toolbar sets bit 0x1 and returns true so the base
                        // treats it as a change; other ids return false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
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

        // Mask 0xa covers bits 0x8 and 0x2, so a full refresh or a new listener re-applies it,
        // while a toolbar-only change, 0x1, skips this block.
        if ((dirtyFlags & 0xaL) != 0) {

            this.head.setOnClickListener(clickListener);
            this.nickname.setOnClickListener(clickListener);
        }
        // Runs the toolbar's pending bindings after this binding's own, on every pass regardless
        // of the flags.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
    flag mapping end*/
}
