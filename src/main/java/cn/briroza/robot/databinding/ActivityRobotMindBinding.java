/*
 * Holds final, typed references to the views of the activity_robot_mind layout, plus one bindable
 * click listener, and offers static factories that either inflate that layout or wrap a view that
 * is already inflated. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_robot_mind. The data binding library then builds the
 * concrete subclass, which fills the view fields through the protected constructor. The listener
 * is only stored here: setClickListener is abstract, and the subclass copies the listener onto the
 * views when its pending bindings execute. So create the binding first, then set the listener, and
 * let the normal rebind apply it.
 */
package cn.briroza.robot.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.xframework.core.weiget.TitleBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tutk.libTUTKMedia.CameraDecodePreview;

/**
 * Many fields come in pairs, such as headLayout and headLayout1, or headControllUp and
 * headControllUp1. The subclass gives the click listener to only some members of each pair, so
 * check its executeBindings before assuming that a view reacts to taps.
 */
public abstract class ActivityRobotMindBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bbBottom;

  @NonNull
  public final RelativeLayout bbLayout;

  @NonNull
  public final ImageView bbLine;

  @NonNull
  public final TextView bbText;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final TextView closeremind;

  /**
   * decodePreview and decodePreview2 are two separate CameraDecodePreview views. Nothing in this
   * binding links them, so code that drives one must drive the other on its own.
   */
  @NonNull
  public final CameraDecodePreview decodePreview;

  @NonNull
  public final CameraDecodePreview decodePreview2;

  @NonNull
  public final ImageView feetControllCenter1;

  @NonNull
  public final ImageView feetControllDown;

  @NonNull
  public final ImageView feetControllDown1;

  @NonNull
  public final ImageView feetControllLeft;

  @NonNull
  public final ImageView feetControllLeft1;

  @NonNull
  public final ImageView feetControllRight;

  @NonNull
  public final ImageView feetControllRight1;

  @NonNull
  public final ImageView feetControllUp;

  @NonNull
  public final ImageView feetControllUp1;

  @NonNull
  public final RelativeLayout feetLayout;

  @NonNull
  public final RelativeLayout feetLayout1;

  /**
   * The head center controls are TextViews, while the direction controls around them are
   * ImageViews, so code that treats every control as an ImageView will fail on these two.
   */
  @NonNull
  public final TextView headControllCenter;

  @NonNull
  public final TextView headControllCenter1;

  @NonNull
  public final ImageView headControllDown;

  @NonNull
  public final ImageView headControllDown1;

  @NonNull
  public final ImageView headControllLeft;

  @NonNull
  public final ImageView headControllLeft1;

  @NonNull
  public final ImageView headControllRight;

  @NonNull
  public final ImageView headControllRight1;

  @NonNull
  public final ImageView headControllUp;

  @NonNull
  public final ImageView headControllUp1;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final RelativeLayout headLayout1;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBack1;

  @NonNull
  public final TextView monText;

  @NonNull
  public final LinearLayout monitor;

  @NonNull
  public final RelativeLayout monitorLayout;

  @NonNull
  public final ImageView monitorLine;

  @NonNull
  public final RecyclerView msgRecycleView;

  @NonNull
  public final RelativeLayout nocontrol;

  @NonNull
  public final ImageView nocontrolIv;

  @NonNull
  public final TextView notremind;

  @NonNull
  public final LinearLayout recordTimeLayout;

  @NonNull
  public final TextView recordTimeTx;

  @NonNull
  public final ImageView recordVideoIv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout remindlayout;

  @NonNull
  public final RelativeLayout rlRtcVideos;

  @NonNull
  public final LinearLayout rlRtcVideos1;

  @NonNull
  public final LinearLayout robotmind;

  @NonNull
  public final RelativeLayout robotmonitor;

  @NonNull
  public final Button send;

  @NonNull
  public final ImageView sizeUp;

  @NonNull
  public final LinearLayout status;

  @NonNull
  public final Switch switchV;

  @NonNull
  public final ImageView takePhoto;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it must watch. Each view
   * argument is stored exactly as passed, so a subclass must supply views in this parameter order,
   * or fields end up holding the wrong view.
   */
  protected ActivityRobotMindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bbBottom, RelativeLayout bbLayout, ImageView bbLine, TextView bbText,
      RelativeLayout btnLayout, TextView closeremind, CameraDecodePreview decodePreview,
      CameraDecodePreview decodePreview2, ImageView feetControllCenter1, ImageView feetControllDown,
      ImageView feetControllDown1, ImageView feetControllLeft, ImageView feetControllLeft1,
      ImageView feetControllRight, ImageView feetControllRight1, ImageView feetControllUp,
      ImageView feetControllUp1, RelativeLayout feetLayout, RelativeLayout feetLayout1,
      TextView headControllCenter, TextView headControllCenter1, ImageView headControllDown,
      ImageView headControllDown1, ImageView headControllLeft, ImageView headControllLeft1,
      ImageView headControllRight, ImageView headControllRight1, ImageView headControllUp,
      ImageView headControllUp1, RelativeLayout headLayout, RelativeLayout headLayout1,
      EditText inputText, ImageView ivBack, ImageView ivBack1, TextView monText,
      LinearLayout monitor, RelativeLayout monitorLayout, ImageView monitorLine,
      RecyclerView msgRecycleView, RelativeLayout nocontrol, ImageView nocontrolIv,
      TextView notremind, LinearLayout recordTimeLayout, TextView recordTimeTx,
      ImageView recordVideoIv, SmartRefreshLayout refreshLayout, RelativeLayout remindlayout,
      RelativeLayout rlRtcVideos, LinearLayout rlRtcVideos1, LinearLayout robotmind,
      RelativeLayout robotmonitor, Button send, ImageView sizeUp, LinearLayout status,
      Switch switchV, ImageView takePhoto, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bbBottom = bbBottom;
    this.bbLayout = bbLayout;
    this.bbLine = bbLine;
    this.bbText = bbText;
    this.btnLayout = btnLayout;
    this.closeremind = closeremind;
    this.decodePreview = decodePreview;
    this.decodePreview2 = decodePreview2;
    this.feetControllCenter1 = feetControllCenter1;
    this.feetControllDown = feetControllDown;
    this.feetControllDown1 = feetControllDown1;
    this.feetControllLeft = feetControllLeft;
    this.feetControllLeft1 = feetControllLeft1;
    this.feetControllRight = feetControllRight;
    this.feetControllRight1 = feetControllRight1;
    this.feetControllUp = feetControllUp;
    this.feetControllUp1 = feetControllUp1;
    this.feetLayout = feetLayout;
    this.feetLayout1 = feetLayout1;
    this.headControllCenter = headControllCenter;
    this.headControllCenter1 = headControllCenter1;
    this.headControllDown = headControllDown;
    this.headControllDown1 = headControllDown1;
    this.headControllLeft = headControllLeft;
    this.headControllLeft1 = headControllLeft1;
    this.headControllRight = headControllRight;
    this.headControllRight1 = headControllRight1;
    this.headControllUp = headControllUp;
    this.headControllUp1 = headControllUp1;
    this.headLayout = headLayout;
    this.headLayout1 = headLayout1;
    this.inputText = inputText;
    this.ivBack = ivBack;
    this.ivBack1 = ivBack1;
    this.monText = monText;
    this.monitor = monitor;
    this.monitorLayout = monitorLayout;
    this.monitorLine = monitorLine;
    this.msgRecycleView = msgRecycleView;
    this.nocontrol = nocontrol;
    this.nocontrolIv = nocontrolIv;
    this.notremind = notremind;
    this.recordTimeLayout = recordTimeLayout;
    this.recordTimeTx = recordTimeTx;
    this.recordVideoIv = recordVideoIv;
    this.refreshLayout = refreshLayout;
    this.remindlayout = remindlayout;
    this.rlRtcVideos = rlRtcVideos;
    this.rlRtcVideos1 = rlRtcVideos1;
    this.robotmind = robotmind;
    this.robotmonitor = robotmonitor;
    this.send = send;
    this.sizeUp = sizeUp;
    this.status = status;
    this.switchV = switchV;
    this.takePhoto = takePhoto;
    this.titleBar = titleBar;
  }

  /**
   * The subclass stores the listener and requests a rebind. The listener reaches the views only
   * when that rebind executes, not during this call.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener mClickListener);

  /**
   * Returns the stored listener at once, even if the rebind that applies it to the views has not
   * run yet.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the caller must add the returned root view itself; with true, the inflated
   * layout is added to root.
   */
  @NonNull
  public static ActivityRobotMindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component is passed on unchanged. The cast holds because inflateInternal builds
   * the binding class registered for activity_robot_mind.
   */
  @Deprecated
  @NonNull
  public static ActivityRobotMindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityRobotMindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_robot_mind, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view has no parent layout parameters
   * until it is added to a container.
   */
  @NonNull
  public static ActivityRobotMindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRobotMindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRobotMindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_robot_mind, null, false, component);
  }

  /**
   * For a view already inflated from activity_robot_mind, for example through setContentView. The
   * view passed must be the root of that layout.
   */
  public static ActivityRobotMindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the layout id lets the binding library build the binding for activity_robot_mind from
   * this existing view, instead of inflating a new one.
   */
  @Deprecated
  public static ActivityRobotMindBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRobotMindBinding)bind(component, view, R.layout.activity_robot_mind);
  }
}
