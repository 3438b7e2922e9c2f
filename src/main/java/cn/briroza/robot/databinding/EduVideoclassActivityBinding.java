/*
 * Declares typed view handles and the inflate and bind entry points for the
 * edu_videoclass_activity layout. Each view the layout provides is passed to the protected
 * constructor and kept in a public final field, so callers reach views directly rather than
 * looking them up. A single bindable click listener lives in mClickListener. Its setter is
 * abstract and left to a subclass that stores the value and schedules the views to be updated; the
 * getter only returns what was stored. Every static factory routes to the data binding library
 * with the same layout id, and the non-deprecated overloads supply DataBindingUtil's default
 * component.
 */
package cn.briroza.robot.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.utils.easybarrage.BarrageView;

import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.gensee.view.beauty.GSLocalVideoView;

public abstract class EduVideoclassActivityBinding extends ViewDataBinding {
    /**
     * Every field is set once in the constructor, in the same alphabetical order as its
     * parameters; a subclass must pass views in exactly that order, since swapping two arguments
     * of the same type still compiles.
     */
    @NonNull
    public final RelativeLayout backIv;
    /**
     * bar1 through bar5, like tbar1 through tbar5 further down, are separate ImageView handles
     * with no array grouping, so code that treats them as a set must name each one.
     */
    @NonNull
    public final ImageView bar1;
    @NonNull
    public final ImageView bar2;
    @NonNull
    public final ImageView bar3;
    @NonNull
    public final ImageView bar4;
    @NonNull
    public final ImageView bar5;
    /**
     * BarrageView is the app's own view class from its utils package, unlike docView,
     * liveVideoView and localVideoView, whose types come from the com.gensee view library.
     */
    @NonNull
    public final BarrageView barrageView;
    @NonNull
    public final LinearLayout chatRl;
    @NonNull
    public final TextView chatnum;
    /**
     * chatopenLayout is one of thirteen views that EduVideoclassActivityBindingImpl wires to
     * mClickListener; the others are deleterl, eraserrl, liveVideoViewRl, penblack, penblue,
     * pencilrl, pengreen, penred, penrl, penyellow, send and zoomuprl.
     */
    @NonNull
    public final RelativeLayout chatopenLayout;
    @NonNull
    public final TextView classstatus;
    @NonNull
    public final TextView classtitle;
    @NonNull
    public final ImageView delete;
    @NonNull
    public final RelativeLayout deleterl;
    @NonNull
    public final RelativeLayout docRl;
    @NonNull
    public final GSDocViewGx docView;
    @NonNull
    public final ImageView eraser;
    @NonNull
    public final RelativeLayout eraserrl;
    @NonNull
    public final TextView getmedel;
    /**
     * inputText and send are independent handles here; only send receives the shared click
     * listener, so reading the typed text is left to that listener's code.
     */
    @NonNull
    public final EditText inputText;
    @NonNull
    public final GSVideoView liveVideoView;
    @NonNull
    public final CardView liveVideoViewRl;
    @NonNull
    public final GSLocalVideoView localVideoView;
    @NonNull
    public final CardView localVideoViewRl;
    @NonNull
    public final RelativeLayout medelrl;
    @NonNull
    public final ImageView mediaLog;
    @NonNull
    public final RecyclerView msgRecycleView;
    @NonNull
    public final ImageView pen;
    /**
     * Each pen colour has one RelativeLayout (penred, pengreen, penblue, penyellow, penblack) that
     * takes clicks, plus two ImageViews; the yellow pair is named penyellowbig and penyellowsm,
     * while the other colours end in big and im.
     */
    @NonNull
    public final RelativeLayout penblack;
    @NonNull
    public final ImageView penblackbig;
    @NonNull
    public final ImageView penblackim;
    @NonNull
    public final RelativeLayout penblue;
    @NonNull
    public final ImageView penbluebig;
    @NonNull
    public final ImageView penblueim;
    @NonNull
    public final ImageView pencil;
    @NonNull
    public final RelativeLayout pencilrl;
    @NonNull
    public final RelativeLayout pengreen;
    @NonNull
    public final ImageView pengreenbig;
    @NonNull
    public final ImageView pengreenim;
    @NonNull
    public final RelativeLayout penred;
    @NonNull
    public final ImageView penredbig;
    @NonNull
    public final ImageView penredim;
    @NonNull
    public final RelativeLayout penrl;
    @NonNull
    public final LinearLayout pentoolrl;
    @NonNull
    public final RelativeLayout penyellow;
    @NonNull
    public final ImageView penyellowbig;
    @NonNull
    public final ImageView penyellowsm;
    @NonNull
    public final ImageView reportBug;
    @NonNull
    public final Button send;
    @NonNull
    public final ImageView showgif;
    @NonNull
    public final ImageView studentrl;
    @NonNull
    public final TextView studentrname;
    @NonNull
    public final LinearLayout studentvoicerl;
    @NonNull
    public final ImageView tbar1;
    @NonNull
    public final ImageView tbar2;
    @NonNull
    public final ImageView tbar3;
    @NonNull
    public final ImageView tbar4;
    @NonNull
    public final ImageView tbar5;
    @NonNull
    public final TextView teachername;
    @NonNull
    public final ImageView teacherrl;
    @NonNull
    public final TextView time;
    @NonNull
    public final LinearLayout titlerl;
    @NonNull
    public final LinearLayout toolrl;
    @NonNull
    public final ImageView zoomup;
    @NonNull
    public final RelativeLayout zoomuprl;
    // variables
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
     * passes 0.
     */
    protected EduVideoclassActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout backIv
        , ImageView bar1
        , ImageView bar2
        , ImageView bar3
        , ImageView bar4
        , ImageView bar5
        , BarrageView barrageView
        , LinearLayout chatRl
        , TextView chatnum
        , RelativeLayout chatopenLayout
        , TextView classstatus
        , TextView classtitle
        , ImageView delete
        , RelativeLayout deleterl
        , RelativeLayout docRl
        , GSDocViewGx docView
        , ImageView eraser
        , RelativeLayout eraserrl
        , TextView getmedel
        , EditText inputText
        , GSVideoView liveVideoView
        , CardView liveVideoViewRl
        , GSLocalVideoView localVideoView
        , CardView localVideoViewRl
        , RelativeLayout medelrl
        , ImageView mediaLog
        , RecyclerView msgRecycleView
        , ImageView pen
        , RelativeLayout penblack
        , ImageView penblackbig
        , ImageView penblackim
        , RelativeLayout penblue
        , ImageView penbluebig
        , ImageView penblueim
        , ImageView pencil
        , RelativeLayout pencilrl
        , RelativeLayout pengreen
        , ImageView pengreenbig
        , ImageView pengreenim
        , RelativeLayout penred
        , ImageView penredbig
        , ImageView penredim
        , RelativeLayout penrl
        , LinearLayout pentoolrl
        , RelativeLayout penyellow
        , ImageView penyellowbig
        , ImageView penyellowsm
        , ImageView reportBug
        , Button send
        , ImageView showgif
        , ImageView studentrl
        , TextView studentrname
        , LinearLayout studentvoicerl
        , ImageView tbar1
        , ImageView tbar2
        , ImageView tbar3
        , ImageView tbar4
        , ImageView tbar5
        , TextView teachername
        , ImageView teacherrl
        , TextView time
        , LinearLayout titlerl
        , LinearLayout toolrl
        , ImageView zoomup
        , RelativeLayout zoomuprl
        ) {
        // The superclass must be initialised before the fields are assigned; the view arguments
        // are then stored exactly as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.bar1 = bar1;
        this.bar2 = bar2;
        this.bar3 = bar3;
        this.bar4 = bar4;
        this.bar5 = bar5;
        this.barrageView = barrageView;
        this.chatRl = chatRl;
        this.chatnum = chatnum;
        this.chatopenLayout = chatopenLayout;
        this.classstatus = classstatus;
        this.classtitle = classtitle;
        this.delete = delete;
        this.deleterl = deleterl;
        this.docRl = docRl;
        this.docView = docView;
        this.eraser = eraser;
        this.eraserrl = eraserrl;
        this.getmedel = getmedel;
        this.inputText = inputText;
        this.liveVideoView = liveVideoView;
        this.liveVideoViewRl = liveVideoViewRl;
        this.localVideoView = localVideoView;
        this.localVideoViewRl = localVideoViewRl;
        this.medelrl = medelrl;
        this.mediaLog = mediaLog;
        this.msgRecycleView = msgRecycleView;
        this.pen = pen;
        this.penblack = penblack;
        this.penblackbig = penblackbig;
        this.penblackim = penblackim;
        this.penblue = penblue;
        this.penbluebig = penbluebig;
        this.penblueim = penblueim;
        this.pencil = pencil;
        this.pencilrl = pencilrl;
        this.pengreen = pengreen;
        this.pengreenbig = pengreenbig;
        this.pengreenim = pengreenim;
        this.penred = penred;
        this.penredbig = penredbig;
        this.penredim = penredim;
        this.penrl = penrl;
        this.pentoolrl = pentoolrl;
        this.penyellow = penyellow;
        this.penyellowbig = penyellowbig;
        this.penyellowsm = penyellowsm;
        this.reportBug = reportBug;
        this.send = send;
        this.showgif = showgif;
        this.studentrl = studentrl;
        this.studentrname = studentrname;
        this.studentvoicerl = studentvoicerl;
        this.tbar1 = tbar1;
        this.tbar2 = tbar2;
        this.tbar3 = tbar3;
        this.tbar4 = tbar4;
        this.tbar5 = tbar5;
        this.teachername = teachername;
        this.teacherrl = teacherrl;
        this.time = time;
        this.titlerl = titlerl;
        this.toolrl = toolrl;
        this.zoomup = zoomup;
        this.zoomuprl = zoomuprl;
    }
    /**
     * Left abstract so the subclass can pair the write with dirty-flag bookkeeping and a rebind
     * request; passing null means the next binding pass sets a null listener on every wired view.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        // Returns the last stored value, which may not yet be on the views if the rebind that
        // applies it is still pending.
        return mClickListener;
    }
    @NonNull
    public static EduVideoclassActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EduVideoclassActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the library mapping this layout id to a subclass of this type;
        // component is typed Object and passed through without checks.
        return (EduVideoclassActivityBinding) ViewDataBinding.inflateInternal(inflater, cn.briroza.robot.R.layout.edu_videoclass_activity, root, attachToRoot, component);
    }
    @NonNull
    public static EduVideoclassActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EduVideoclassActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false are passed explicitly, so the created hierarchy is
        // always returned detached.
        return (EduVideoclassActivityBinding) ViewDataBinding.inflateInternal(inflater, cn.briroza.robot.R.layout.edu_videoclass_activity, null, false, component);
    }
    /**
     * Binds a view tree that is already inflated from this layout, instead of creating a new one,
     * using the default component.
     */
    public static EduVideoclassActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EduVideoclassActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited ViewDataBinding.bind with this layout's id, so the library can map
        // the view to this layout's binding class before the cast.
        return (EduVideoclassActivityBinding)bind(component, view, cn.briroza.robot.R.layout.edu_videoclass_activity);
    }
}
