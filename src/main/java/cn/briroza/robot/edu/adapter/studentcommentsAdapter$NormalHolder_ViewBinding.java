/*
 * Binds and releases the nine views of a studentcommentsAdapter row holder. The constructor finds
 * each view by id in the row and stores it in the holder, and unbind() nulls every field. The
 * holder's constructor puts the five star views into a list and reads their backgrounds right
 * after binding, so all of them must be assigned by then.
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

public class studentcommentsAdapter$NormalHolder_ViewBinding<T extends studentcommentsAdapter.NormalHolder> implements Unbinder {
  protected T target;

  @UiThread
  public studentcommentsAdapter$NormalHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.studentname = Utils.findRequiredViewAsType(source, R.id.studentname, "field 'studentname'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.headiv = Utils.findRequiredViewAsType(source, R.id.headiv, "field 'headiv'", ImageView.class);
    // The five star views are bound in order start1 to start5; the holder keeps that order in
    // starsum, so index i is star i+1.
    target.start1 = Utils.findRequiredViewAsType(source, R.id.start1, "field 'start1'", ImageView.class);
    target.start2 = Utils.findRequiredViewAsType(source, R.id.start2, "field 'start2'", ImageView.class);
    target.start3 = Utils.findRequiredViewAsType(source, R.id.start3, "field 'start3'", ImageView.class);
    target.start4 = Utils.findRequiredViewAsType(source, R.id.start4, "field 'start4'", ImageView.class);
    target.start5 = Utils.findRequiredViewAsType(source, R.id.start5, "field 'start5'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind(), so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.studentname = null;
    target.time = null;
    target.comment = null;
    target.headiv = null;
    target.start1 = null;
    target.start2 = null;
    target.start3 = null;
    target.start4 = null;
    target.start5 = null;

    this.target = null;
  }
}
