/*
 * Binds the seven views of one lesson row in the learning-plan list to the fields of
 * LearnplanAdapter.NormalHolder, and clears them again on unbind. ButterKnife.bind in the holder's
 * constructor creates this binding. After that the holder's fields are ready for the adapter's
 * onBindViewHolder.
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

/**
 * Holds its target until unbind, so the views it sets stay reachable from the holder for that
 * whole time.
 */
public class LearnplanAdapter$NormalHolder_ViewBinding<T extends LearnplanAdapter.NormalHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LearnplanAdapter$NormalHolder_ViewBinding(T target, View view) {
    this.target = target;

    // Each lookup searches the inflated row by id. If a view is missing or has another type, it
    // throws with the quoted field name, so a layout without any of these ids fails when the
    // holder is built, not on first use.
    target.classname = Utils.findRequiredViewAsType(view, R.id.classname, "field 'classname'", TextView.class);
    target.head_icon = Utils.findRequiredViewAsType(view, R.id.head_icon, "field 'head_icon'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
    target.buttonyueke = Utils.findRequiredViewAsType(view, R.id.buttonyueke, "field 'buttonyueke'", TextView.class);
    target.already = Utils.findRequiredViewAsType(view, R.id.already, "field 'already'", TextView.class);
    target.classnumber = Utils.findRequiredViewAsType(view, R.id.classnumber, "field 'classnumber'", TextView.class);
    target.classtips2 = Utils.findRequiredViewAsType(view, R.id.classtips2, "field 'classtips2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to the row's views. The target is nulled
    // last, which is what marks this binding as used up.
    target.classname = null;
    target.head_icon = null;
    target.time = null;
    target.buttonyueke = null;
    target.already = null;
    target.classnumber = null;
    target.classtips2 = null;

    this.target = null;
  }
}
