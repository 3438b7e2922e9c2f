/*
 * Concrete binding for edu_vodplay_activity that locates 65 view slots in the inflated tree, hands
 * them to the base constructor and keeps one listener in sync with the views. Calls to
 * setClickListener and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits under the object lock and, if either is set, pushes the
 * current listener onto 14 clickable views. The views found by layout tag (slots 0 to 14) are the
 * root plus exactly those 14 listener targets, and their tags are cleared after mapping.
 */
package cn.briroza.robot.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.briroza.robot.R;

public class EduVodplayActivityBindingImpl extends EduVodplayActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to binding slots 15 to 64. Slots 0 to 14 are not listed here:
     * mapBindings locates those from the layout's tags, and they are the root plus the views that
     * later receive the click listener.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves no nested bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlerl, 15);
        sViewsWithIds.put(R.id.back_iv, 16);
        sViewsWithIds.put(R.id.classtitle, 17);
        sViewsWithIds.put(R.id.classstatus, 18);
        sViewsWithIds.put(R.id.time, 19);
        sViewsWithIds.put(R.id.doc_rl, 20);
        sViewsWithIds.put(R.id.docView, 21);
        sViewsWithIds.put(R.id.zoomup, 22);
        sViewsWithIds.put(R.id.pentoolrl, 23);
        sViewsWithIds.put(R.id.penredim, 24);
        sViewsWithIds.put(R.id.penredbig, 25);
        sViewsWithIds.put(R.id.pengreenim, 26);
        sViewsWithIds.put(R.id.pengreenbig, 27);
        sViewsWithIds.put(R.id.penblueim, 28);
        sViewsWithIds.put(R.id.penbluebig, 29);
        sViewsWithIds.put(R.id.penyellowsm, 30);
        sViewsWithIds.put(R.id.penyellowbig, 31);
        sViewsWithIds.put(R.id.penblackim, 32);
        sViewsWithIds.put(R.id.penblackbig, 33);
        sViewsWithIds.put(R.id.toolrl, 34);
        sViewsWithIds.put(R.id.pencil, 35);
        sViewsWithIds.put(R.id.pen, 36);
        sViewsWithIds.put(R.id.eraser, 37);
        sViewsWithIds.put(R.id.delete, 38);
        sViewsWithIds.put(R.id.liveVideoView, 39);
        sViewsWithIds.put(R.id.tbar1, 40);
        sViewsWithIds.put(R.id.tbar2, 41);
        sViewsWithIds.put(R.id.tbar3, 42);
        sViewsWithIds.put(R.id.tbar4, 43);
        sViewsWithIds.put(R.id.tbar5, 44);
        sViewsWithIds.put(R.id.teachername, 45);
        sViewsWithIds.put(R.id.teacherrl, 46);
        sViewsWithIds.put(R.id.localVideoViewRl, 47);
        sViewsWithIds.put(R.id.localVideoView, 48);
        sViewsWithIds.put(R.id.medelrl, 49);
        sViewsWithIds.put(R.id.getmedel, 50);
        sViewsWithIds.put(R.id.media_log, 51);
        sViewsWithIds.put(R.id.studentvoicerl, 52);
        sViewsWithIds.put(R.id.bar1, 53);
        sViewsWithIds.put(R.id.bar2, 54);
        sViewsWithIds.put(R.id.bar3, 55);
        sViewsWithIds.put(R.id.bar4, 56);
        sViewsWithIds.put(R.id.bar5, 57);
        sViewsWithIds.put(R.id.studentrname, 58);
        sViewsWithIds.put(R.id.studentrl, 59);
        sViewsWithIds.put(R.id.rl_seek, 60);
        sViewsWithIds.put(R.id.palynowtime, 61);
        sViewsWithIds.put(R.id.seekbarpalyviedo, 62);
        sViewsWithIds.put(R.id.palyalltime, 63);
        sViewsWithIds.put(R.id.showgif, 64);
    }
    /**
     * Root container at slot 0, kept so its tag can be cleared, since the base constructor has no
     * parameter for it.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * mapBindings walks root once and returns an array sized by the count; 65 must stay above the
     * largest slot used (64), or the indexing in the private constructor throws
     * ArrayIndexOutOfBoundsException.
     */
    public EduVodplayActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base constructor expects; if a layout edit puts a different
     * view class at a slot, the cast throws ClassCastException here at construction time.
     */
    private EduVodplayActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.gensee.view.GSDocViewGx) bindings[21]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[50]
            , (com.gensee.view.GSVideoView) bindings[39]
            , (android.support.v7.widget.CardView) bindings[12]
            , (com.gensee.view.beauty.GSLocalVideoView) bindings[48]
            , (android.support.v7.widget.CardView) bindings[47]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[61]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.SeekBar) bindings[62]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.TextView) bindings[58]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Clears the tag on each of the 14 tagged views; these are the same views that
        // executeBindings wires to the click listener.
        this.deleterl.setTag(null);
        this.eraserrl.setTag(null);
        this.liveVideoViewRl.setTag(null);
        // Fetched only after super returns because the base class does not take the root as a
        // field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.penblack.setTag(null);
        this.penblue.setTag(null);
        this.pencilrl.setTag(null);
        this.pengreen.setTag(null);
        this.penred.setTag(null);
        this.penrl.setTag(null);
        this.penyellow.setTag(null);
        this.playbutton.setTag(null);
        this.reportBug.setTag(null);
        this.rlClick.setTag(null);
        this.zoomuprl.setTag(null);
        // Associates this binding with the root view, so DataBindingUtil can look the binding up
        // from that view later.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones after super returned; this
        // replaces that with 0x2, so the first pass applies the listener, which is null if none
        // has been set yet.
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

    /**
     * Stores the field first, then sets bit 0x1 under the lock, notifies observers of property 11
     * and schedules a rebind; the views keep their previous listener until that pass runs.
     */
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
        // Read once into a local so all 14 views get the same listener even if the field changes
        // while they are being set.
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the views
        // get the listener; after setClickListener they are 0x1 and the same branch runs; with 0
        // no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.deleterl.setOnClickListener(clickListener);
            this.eraserrl.setOnClickListener(clickListener);
            this.liveVideoViewRl.setOnClickListener(clickListener);
            this.penblack.setOnClickListener(clickListener);
            this.penblue.setOnClickListener(clickListener);
            this.pencilrl.setOnClickListener(clickListener);
            this.pengreen.setOnClickListener(clickListener);
            this.penred.setOnClickListener(clickListener);
            this.penrl.setOnClickListener(clickListener);
            this.penyellow.setOnClickListener(clickListener);
            this.playbutton.setOnClickListener(clickListener);
            this.reportBug.setOnClickListener(clickListener);
            this.rlClick.setOnClickListener(clickListener);
            this.zoomuprl.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
