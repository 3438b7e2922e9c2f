/*
 * Fills the teacher-list holder's eleven view fields from its row view and clears them in unbind.
 * The constructor looks up the name, teaching years, avatar, two tags, five stars and the action
 * button by id. The holder's constructor reads tag1, tag2, start1 to start5 and button right after
 * binding, to build its slot lists and save default looks, so each must be set before that.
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

public class teacherlistAdapter$NormalHolder_ViewBinding<T extends teacherlistAdapter.NormalHolder> implements Unbinder {
  protected T target;

  @UiThread
  public teacherlistAdapter$NormalHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row view has no view with that id.
    target.teachname = Utils.findRequiredViewAsType(source, R.id.teachname, "field 'teachname'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.headiv = Utils.findRequiredViewAsType(source, R.id.headiv, "field 'headiv'", ImageView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
    target.start1 = Utils.findRequiredViewAsType(source, R.id.start1, "field 'start1'", ImageView.class);
    target.start2 = Utils.findRequiredViewAsType(source, R.id.start2, "field 'start2'", ImageView.class);
    target.start3 = Utils.findRequiredViewAsType(source, R.id.start3, "field 'start3'", ImageView.class);
    target.start4 = Utils.findRequiredViewAsType(source, R.id.start4, "field 'start4'", ImageView.class);
    target.start5 = Utils.findRequiredViewAsType(source, R.id.start5, "field 'start5'", ImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.teachname = null;
    target.year = null;
    target.headiv = null;
    target.tag1 = null;
    target.tag2 = null;
    target.start1 = null;
    target.start2 = null;
    target.start3 = null;
    target.start4 = null;
    target.start5 = null;
    target.button = null;

    this.target = null;
  }
}
