/*
 * Holds typed handles to the views of the edu_vodplay_activity layout, plus one bindable click
 * listener, for a screen built around a document view, live and local video views, a playback seek
 * bar and a set of pen and tool controls. The abstract class stores the handles and exposes static
 * inflate and bind factories that all pass the fixed layout id to ViewDataBinding. The concrete
 * subclass supplies setClickListener and applies the listener to the clickable containers during a
 * binding pass. Callers inflate or bind first, then set the listener, and read views through the
 * public fields.
 */
package cn.briroza.robot.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.briroza.robot.R;

import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.gensee.view.beauty.GSLocalVideoView;

/**
 * Abstract so that the layout-specific subclass decides how mClickListener reaches the views; this
 * type only carries the view handles, the listener field and the factories.
 */
public abstract class EduVodplayActivityBinding extends ViewDataBinding {
    /**
     * Each view handle is final and assigned exactly once in the constructor from the argument of
     * the same name, so a handle never changes for the life of the binding.
     */
    @NonNull
    public final RelativeLayout backIv;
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
    /**
     * Document view type from the com.gensee.view package, held here so the screen can drive it
     * directly; no binding expression touches it.
     */
    @NonNull
    public final GSDocViewGx docView;
    @NonNull
    public final ImageView eraser;
    @NonNull
    public final RelativeLayout eraserrl;
    @NonNull
    public final TextView getmedel;
    /**
     * The remote and local video surfaces each sit inside a CardView container held in the
     * matching Rl field; only the live container, liveVideoViewRl, gets the click listener in the
     * subclass.
     */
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
    public final TextView palyalltime;
    @NonNull
    public final TextView palynowtime;
    @NonNull
    public final ImageView pen;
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
    public final ImageView playbutton;
    @NonNull
    public final TextView reportBug;
    @NonNull
    public final RelativeLayout rlClick;
    @NonNull
    public final LinearLayout rlSeek;
    /**
     * Playback position control; the subclass wires no listener to it, so any seek handling has to
     * be attached by the code that owns this binding.
     */
    @NonNull
    public final SeekBar seekbarpalyviedo;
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
    /**
     * Read by getClickListener and written by the subclass's setClickListener; it stays null until
     * a listener is set, and the views only receive it on the next binding pass.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Passes the binding component, the root view and the number of observed local fields straight
     * to ViewDataBinding, then takes one argument per view in field-name order. The subclass must
     * supply them in exactly this order, because many share a type (for example ImageView) and a
     * swapped pair would still compile.
     */
    protected EduVodplayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout backIv, ImageView bar1, ImageView bar2, ImageView bar3, ImageView bar4,
            ImageView bar5, TextView classstatus, TextView classtitle, ImageView delete,
            RelativeLayout deleterl, RelativeLayout docRl, GSDocViewGx docView, ImageView eraser,
            RelativeLayout eraserrl, TextView getmedel, GSVideoView liveVideoView,
            CardView liveVideoViewRl, GSLocalVideoView localVideoView, CardView localVideoViewRl,
            RelativeLayout medelrl, ImageView mediaLog, TextView palyalltime, TextView palynowtime,
            ImageView pen, RelativeLayout penblack, ImageView penblackbig, ImageView penblackim,
            RelativeLayout penblue, ImageView penbluebig, ImageView penblueim, ImageView pencil,
            RelativeLayout pencilrl, RelativeLayout pengreen, ImageView pengreenbig,
            ImageView pengreenim, RelativeLayout penred, ImageView penredbig, ImageView penredim,
            RelativeLayout penrl, LinearLayout pentoolrl, RelativeLayout penyellow,
            ImageView penyellowbig, ImageView penyellowsm, ImageView playbutton, TextView reportBug,
            RelativeLayout rlClick, LinearLayout rlSeek, SeekBar seekbarpalyviedo,
            ImageView showgif, ImageView studentrl, TextView studentrname,
            LinearLayout studentvoicerl, ImageView tbar1, ImageView tbar2, ImageView tbar3,
            ImageView tbar4, ImageView tbar5, TextView teachername, ImageView teacherrl, TextView time,
            LinearLayout titlerl, LinearLayout toolrl, ImageView zoomup, RelativeLayout zoomuprl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.bar1 = bar1;
        this.bar2 = bar2;
        this.bar3 = bar3;
        this.bar4 = bar4;
        this.bar5 = bar5;
        this.classstatus = classstatus;
        this.classtitle = classtitle;
        this.delete = delete;
        this.deleterl = deleterl;
        this.docRl = docRl;
        this.docView = docView;
        this.eraser = eraser;
        this.eraserrl = eraserrl;
        this.getmedel = getmedel;
        this.liveVideoView = liveVideoView;
        this.liveVideoViewRl = liveVideoViewRl;
        this.localVideoView = localVideoView;
        this.localVideoViewRl = localVideoViewRl;
        this.medelrl = medelrl;
        this.mediaLog = mediaLog;
        this.palyalltime = palyalltime;
        this.palynowtime = palynowtime;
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
        this.playbutton = playbutton;
        this.reportBug = reportBug;
        this.rlClick = rlClick;
        this.rlSeek = rlSeek;
        this.seekbarpalyviedo = seekbarpalyviedo;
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
     * The subclass implementation stores the listener, sets a dirty bit and requests a rebind, so
     * the views pick up the listener asynchronously rather than at once.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    /**
     * Returns the stored field, not anything read back from the views, so right after a set it can
     * report a listener that the views have not yet received.
     */
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Uses DataBindingUtil's default component; with attachToRoot true the inflated tree is added
     * to root, and a non-null root also supplies the layout params.
     */
    @NonNull
    public static EduVodplayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate path ends here or in the parentless variant, passing the fixed layout id so
     * the result always matches edu_vodplay_activity; the cast is needed because inflateInternal
     * is generic over the binding type.
     */
    @NonNull
    @Deprecated
    public static EduVodplayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (EduVodplayActivityBinding)ViewDataBinding.<EduVodplayActivityBinding>inflateInternal(inflater, R.layout.edu_vodplay_activity, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned tree is detached and has no parent layout params
     * until the caller adds it somewhere.
     */
    @NonNull
    public static EduVodplayActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the other deprecated inflate but with a null root and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static EduVodplayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (EduVodplayActivityBinding)ViewDataBinding.<EduVodplayActivityBinding>inflateInternal(inflater, R.layout.edu_vodplay_activity, null, false, component);
    }
    /**
     * Wraps an already inflated view instead of inflating; the view should be the root of an
     * edu_vodplay_activity inflation, because the layout id passed with it selects the binding
     * class.
     */
    public static EduVodplayActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to the static ViewDataBinding.bind with the layout id; the cast narrows the
     * generic result to this type.
     */
    @Deprecated
    public static EduVodplayActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (EduVodplayActivityBinding)bind(component, view, R.layout.edu_vodplay_activity);
    }
}
