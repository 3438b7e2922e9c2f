/*
 * Declares final references to the views of the robot preview layout, among them two sets of five
 * ImageViews, a CameraDecodePreview, a QMUIRoundButton and a TitleBar, plus a bindable click
 * listener. A subclass passes every view into the constructor exactly once and supplies the
 * listener setter. The static inflate and bind methods create or recover an instance for the
 * activity_robot_preview layout.
 */
package cn.briroza.robot.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.xframework.core.weiget.TitleBar;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tutk.libTUTKMedia.CameraDecodePreview;

public abstract class ActivityRobotPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView audioCall;
    @NonNull
    public final RelativeLayout btnLayout;
    @NonNull
    public final CameraDecodePreview decodePreview;
    /**
     * This field and the next four form one center, down, left, right and up set; the headControll
     * fields form a second set with the same shape.
     */
    @NonNull
    public final ImageView feetControllCenter;
    @NonNull
    public final ImageView feetControllDown;
    @NonNull
    public final ImageView feetControllLeft;
    @NonNull
    public final ImageView feetControllRight;
    @NonNull
    public final ImageView feetControllUp;
    @NonNull
    public final RelativeLayout feetLayout;
    @NonNull
    public final ImageView headControllCenter;
    @NonNull
    public final ImageView headControllDown;
    @NonNull
    public final ImageView headControllLeft;
    @NonNull
    public final ImageView headControllRight;
    @NonNull
    public final ImageView headControllUp;
    @NonNull
    public final RelativeLayout headLayout;
    @NonNull
    public final ProgressBar previewCenterLoading;
    @NonNull
    public final LinearLayout recordTimeLayout;
    @NonNull
    public final TextView recordTimeTx;
    @NonNull
    public final ImageView recordVideoIv;
    @NonNull
    public final LinearLayout rlRtcVideos;
    /**
     * Typed as the QMUI round button class rather than a plain Button.
     */
    @NonNull
    public final QMUIRoundButton swithBtn;
    @NonNull
    public final ImageView takePhoto;
    /**
     * Its type comes from the project's framework package. Unlike the register bindings, the
     * constructor makes no setContainedBinding call, so no child binding is registered here.
     */
    @NonNull
    public final TitleBar titleBar;
    /**
     * A bindable listener read through getClickListener; the setter that writes it is left
     * abstract.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Parameters come in alphabetical order of field name. A subclass must pass the views in
     * exactly this order, because same-typed neighbours such as the ImageViews would be swapped
     * silently.
     */
    protected ActivityRobotPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView audioCall
        , RelativeLayout btnLayout
        , CameraDecodePreview decodePreview
        , ImageView feetControllCenter
        , ImageView feetControllDown
        , ImageView feetControllLeft
        , ImageView feetControllRight
        , ImageView feetControllUp
        , RelativeLayout feetLayout
        , ImageView headControllCenter
        , ImageView headControllDown
        , ImageView headControllLeft
        , ImageView headControllRight
        , ImageView headControllUp
        , RelativeLayout headLayout
        , ProgressBar previewCenterLoading
        , LinearLayout recordTimeLayout
        , TextView recordTimeTx
        , ImageView recordVideoIv
        , LinearLayout rlRtcVideos
        , QMUIRoundButton swithBtn
        , ImageView takePhoto
        , TitleBar titleBar
    ) {
        // The local field count from the subclass tells the base class how many observables to
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.audioCall = audioCall;
        this.btnLayout = btnLayout;
        this.decodePreview = decodePreview;
        this.feetControllCenter = feetControllCenter;
        this.feetControllDown = feetControllDown;
        this.feetControllLeft = feetControllLeft;
        this.feetControllRight = feetControllRight;
        this.feetControllUp = feetControllUp;
        this.feetLayout = feetLayout;
        this.headControllCenter = headControllCenter;
        this.headControllDown = headControllDown;
        this.headControllLeft = headControllLeft;
        this.headControllRight = headControllRight;
        this.headControllUp = headControllUp;
        this.headLayout = headLayout;
        this.previewCenterLoading = previewCenterLoading;
        this.recordTimeLayout = recordTimeLayout;
        this.recordTimeTx = recordTimeTx;
        this.recordVideoIv = recordVideoIv;
        this.rlRtcVideos = rlRtcVideos;
        this.swithBtn = swithBtn;
        this.takePhoto = takePhoto;
        this.titleBar = titleBar;
    }

    /**
     * Left abstract; this class only stores and returns mClickListener.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Uses the default binding component; root and attachToRoot follow LayoutInflater rules, with
     * root lending its layout parameters.
     */
    @NonNull
    public static ActivityRobotPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRobotPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_robot_preview and casts the result to this type.
        return (ActivityRobotPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_robot_preview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRobotPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRobotPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root view is returned unattached and without parent layout
        // parameters.
        return (ActivityRobotPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_robot_preview, null, false, bindingComponent);
    }
    public static ActivityRobotPreviewBinding bind(@NonNull View view) {
        // Attaches to an existing view inflated from the same layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRobotPreviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed here identifies the layout the view must come from.
        return (ActivityRobotPreviewBinding)bind(bindingComponent, view, R.layout.activity_robot_preview);
    }
}
