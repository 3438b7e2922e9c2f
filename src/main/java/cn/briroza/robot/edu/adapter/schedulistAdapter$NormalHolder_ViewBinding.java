/*
 * Binds and releases the eight views of a schedulistAdapter row holder. The constructor finds each
 * view by id in the row and assigns it to the holder's matching field, and unbind() sets every one
 * of those fields to null. The holder's constructor reads remarkteacher_tv right after binding, so
 * that field must be filled before the constructor returns.
 */
package cn.briroza.robot.edu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.briroza.robot.R;

public class schedulistAdapter$NormalHolder_ViewBinding<T extends schedulistAdapter.NormalHolder> implements Unbinder {
  protected T target;

  @UiThread
  public schedulistAdapter$NormalHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted name is
    // only used in that error text.
    target.remarkteacher = Utils.findRequiredViewAsType(source, R.id.remarkteacher, "field 'remarkteacher'", RelativeLayout.class);
    target.getremark = Utils.findRequiredViewAsType(source, R.id.getremark, "field 'getremark'", RelativeLayout.class);
    target.getvideo = Utils.findRequiredViewAsType(source, R.id.getvideo, "field 'getvideo'", RelativeLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.classname = Utils.findRequiredViewAsType(source, R.id.classname, "field 'classname'", TextView.class);
    target.headiv = Utils.findRequiredViewAsType(source, R.id.headiv, "field 'headiv'", ImageView.class);
    target.remarkteacher_tv = Utils.findRequiredViewAsType(source, R.id.remarkteacher_tv, "field 'remarkteacher_tv'", TextView.class);
    // classnumber is bound last; the holder sets its text only in onBindViewHolder.
    target.classnumber=Utils.findRequiredViewAsType(source, R.id.classnumber, "field 'classnumber'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes a second unbind() call fail, because the end of the first call clears
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.remarkteacher = null;
    target.getremark = null;
    target.getvideo = null;
    target.time = null;
    target.classname = null;
    target.headiv = null;
    target.remarkteacher_tv = null;
    target.classnumber = null;

    this.target = null;
  }
}
