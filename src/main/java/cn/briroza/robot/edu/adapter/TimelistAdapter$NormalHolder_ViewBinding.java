/*
 * Binds the time text and the booked-tip icon of one time slot to TimelistAdapter.NormalHolder's
 * fields and clears them on unbind. It runs inside the holder's constructor, before the holder
 * records its default look.
 */
package cn.briroza.robot.edu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.briroza.robot.R;

public class TimelistAdapter$NormalHolder_ViewBinding<T extends TimelistAdapter.NormalHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TimelistAdapter$NormalHolder_ViewBinding(T target, View view) {
    this.target = target;

    // Both lookups throw, naming the field, when the slot layout lacks the id or the view has the
    // wrong type.
    target.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(view, R.id.tip, "field 'tip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time = null;
    target.tip = null;

    this.target = null;
  }
}
