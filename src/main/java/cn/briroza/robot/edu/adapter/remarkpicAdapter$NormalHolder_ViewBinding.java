/*
 * Binds and releases the three views of a remarkpicAdapter row holder. The constructor looks up
 * each view in the row by its id and stores it in the holder, and unbind() clears those fields
 * again. ButterKnife.bind finds this class by the holder's class name with "_ViewBinding" added.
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

public class remarkpicAdapter$NormalHolder_ViewBinding<T extends remarkpicAdapter.NormalHolder> implements Unbinder {
  protected T target;

  @UiThread
  public remarkpicAdapter$NormalHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has a different
    // type; the quoted field name goes into that error message.
    target.ivbg = Utils.findRequiredViewAsType(source, R.id.ivbg, "field 'ivbg'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind(), so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivbg = null;
    target.tv = null;
    target.layout = null;

    this.target = null;
  }
}
