/*
 * Links the schedule-list holder's eight view fields to views in its row and later detaches them.
 * The constructor looks up each child by id, casts it to TextView or ImageView and stores it in
 * the matching holder field. unbind nulls every field and the holder link, and may run only once.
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

public class studentschedulelistAdapter$NormalHolder_ViewBinding<T extends studentschedulelistAdapter.NormalHolder> implements Unbinder {
  protected T target;

  @UiThread
  public studentschedulelistAdapter$NormalHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row has no view with that id, so the row layout
    // must carry all eight.
    target.teachername = Utils.findRequiredViewAsType(source, R.id.teachername, "field 'teachername'", TextView.class);
    target.classname = Utils.findRequiredViewAsType(source, R.id.classname, "field 'classname'", TextView.class);
    target.head_icon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'head_icon'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.buttonyueke = Utils.findRequiredViewAsType(source, R.id.buttonyueke, "field 'buttonyueke'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.already = Utils.findRequiredViewAsType(source, R.id.already, "field 'already'", TextView.class);
    target.classnumber = Utils.findRequiredViewAsType(source, R.id.classnumber, "field 'classnumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.teachername = null;
    target.classname = null;
    target.head_icon = null;
    target.time = null;
    target.buttonyueke = null;
    target.cancel = null;
    target.already = null;
    target.classnumber = null;

    this.target = null;
  }
}
