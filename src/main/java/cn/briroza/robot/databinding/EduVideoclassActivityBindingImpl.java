/*
 * Connects the view tree of the layout declared by EduVideoclassActivityBinding to that class's
 * fields, and keeps one click listener applied to thirteen of its views. A static id table and the
 * views' binding tags let mapBindings fill a 66-slot array once. The private constructor casts the
 * slots into the superclass, clears the tags of the views it wires, and forces an initial pass.
 * setClickListener and invalidateAll set dirty bits under the object's lock and request a rebind.
 * executeBindings, once scheduled, takes and clears those bits and assigns the current listener to
 * all thirteen targets together.
 */
package cn.briroza.robot.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.briroza.robot.R;

public class EduVideoclassActivityBindingImpl extends EduVideoclassActivityBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlerl, 14);
        sViewsWithIds.put(R.id.back_iv, 15);
        sViewsWithIds.put(R.id.classtitle, 16);
        sViewsWithIds.put(R.id.classstatus, 17);
        sViewsWithIds.put(R.id.time, 18);
        sViewsWithIds.put(R.id.report_bug, 19);
        sViewsWithIds.put(R.id.chatnum, 20);
        sViewsWithIds.put(R.id.doc_rl, 21);
        sViewsWithIds.put(R.id.docView, 22);
        sViewsWithIds.put(R.id.zoomup, 23);
        sViewsWithIds.put(R.id.pentoolrl, 24);
        sViewsWithIds.put(R.id.penredim, 25);
        sViewsWithIds.put(R.id.penredbig, 26);
        sViewsWithIds.put(R.id.pengreenim, 27);
        sViewsWithIds.put(R.id.pengreenbig, 28);
        sViewsWithIds.put(R.id.penblueim, 29);
        sViewsWithIds.put(R.id.penbluebig, 30);
        sViewsWithIds.put(R.id.penyellowsm, 31);
        sViewsWithIds.put(R.id.penyellowbig, 32);
        sViewsWithIds.put(R.id.penblackim, 33);
        sViewsWithIds.put(R.id.penblackbig, 34);
        sViewsWithIds.put(R.id.toolrl, 35);
        sViewsWithIds.put(R.id.pencil, 36);
        sViewsWithIds.put(R.id.pen, 37);
        sViewsWithIds.put(R.id.eraser, 38);
        sViewsWithIds.put(R.id.delete, 39);
        sViewsWithIds.put(R.id.liveVideoView, 40);
        sViewsWithIds.put(R.id.tbar1, 41);
        sViewsWithIds.put(R.id.tbar2, 42);
        sViewsWithIds.put(R.id.tbar3, 43);
        sViewsWithIds.put(R.id.tbar4, 44);
        sViewsWithIds.put(R.id.tbar5, 45);
        sViewsWithIds.put(R.id.teachername, 46);
        sViewsWithIds.put(R.id.teacherrl, 47);
        sViewsWithIds.put(R.id.localVideoViewRl, 48);
        sViewsWithIds.put(R.id.localVideoView, 49);
        sViewsWithIds.put(R.id.medelrl, 50);
        sViewsWithIds.put(R.id.getmedel, 51);
        sViewsWithIds.put(R.id.media_log, 52);
        sViewsWithIds.put(R.id.studentvoicerl, 53);
        sViewsWithIds.put(R.id.bar1, 54);
        sViewsWithIds.put(R.id.bar2, 55);
        sViewsWithIds.put(R.id.bar3, 56);
        sViewsWithIds.put(R.id.bar4, 57);
        sViewsWithIds.put(R.id.bar5, 58);
        sViewsWithIds.put(R.id.studentrname, 59);
        sViewsWithIds.put(R.id.studentrl, 60);
        sViewsWithIds.put(R.id.chat_rl, 61);
        sViewsWithIds.put(R.id.msg_recycle_view, 62);
        sViewsWithIds.put(R.id.input_text, 63);
        sViewsWithIds.put(R.id.showgif, 64);
        sViewsWithIds.put(R.id.barrageView, 65);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public EduVideoclassActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 66 is the highest slot in the id table, 65, plus one; any view added at a higher slot
        // must also be covered by this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private EduVideoclassActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, not slot order: backIv
        // comes first from slot 15 and zoomuprl last from slot 2, so changing either order alone
        // silently swaps views of the same type.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[58]
            , (cn.briroza.robot.utils.easybarrage.BarrageView) bindings[65]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.gensee.view.GSDocViewGx) bindings[22]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[51]
            , (android.widget.EditText) bindings[63]
            , (com.gensee.view.GSVideoView) bindings[40]
            , (android.support.v7.widget.CardView) bindings[12]
            , (com.gensee.view.beauty.GSLocalVideoView) bindings[49]
            , (android.support.v7.widget.CardView) bindings[48]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.ImageView) bindings[52]
            , (android.support.v7.widget.RecyclerView) bindings[62]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.TextView) bindings[59]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // These thirteen views and the root carried tags only so mapBindings could find them, so
        // the tags are cleared after the casts; setRootTag then records this binding on root.
        this.chatopenLayout.setTag(null);
        this.deleterl.setTag(null);
        this.eraserrl.setTag(null);
        this.liveVideoViewRl.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.penblack.setTag(null);
        this.penblue.setTag(null);
        this.pencilrl.setTag(null);
        this.pengreen.setTag(null);
        this.penred.setTag(null);
        this.penrl.setTag(null);
        this.penyellow.setTag(null);
        this.send.setTag(null);
        this.zoomuprl.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, so the first executeBindings sets the
        // current listener, possibly null, on every target.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1 bit, which is harmless because executeBindings
                // tests 0x3 and both bits lead to the same assignments.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll call until executeBindings zeroes the flags.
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
        // Only id 11 is the click listener; an object under that id that is not an OnClickListener
        // fails at the cast with ClassCastException, while other ids return false and change
        // nothing.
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
            // Bit 0x1 records that the listener changed, for example flags 0 become 0x1 before the
            // rebind request.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the new listener here, before the scheduled pass
        // updates the views.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a setter running during this pass sets a
        // fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // After setClickListener alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so all thirteen
        // views get the listener; with flags 0 nothing is touched and an unchanged listener is not
        // reassigned.
        if ((dirtyFlags & 0x3L) != 0) {

            this.chatopenLayout.setOnClickListener(clickListener);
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
            this.send.setOnClickListener(clickListener);
            this.zoomuprl.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so this reports no change for any input.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
