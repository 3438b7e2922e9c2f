/*
 * Binds the NormalHolder's five view fields to views found under source by id, and clears them
 * again on unbind. The constructor fails at once if any id is missing or has the wrong type, and
 * the error names the field. unbind may run only once: the cleared target makes a second call
 * throw.
 */
package cn.briroza.robot.edu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.briroza.robot.R;

public class VideoMsgAdapter$NormalHolder_ViewBinding<T extends VideoMsgAdapter.NormalHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VideoMsgAdapter$NormalHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local, and the field itself is set to null at the end, so this object no
    // longer refers to the holder.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time = null;
    target.row = null;
    target.headIcon = null;
    target.name = null;
    target.content = null;

    this.target = null;
  }
}
