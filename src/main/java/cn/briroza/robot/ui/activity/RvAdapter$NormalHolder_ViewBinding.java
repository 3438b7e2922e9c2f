/*
 * Looks up the four views of a RvAdapter.NormalHolder inside its item view and stores them in the
 * holder's fields, then clears them again on unbind.
 */
package cn.briroza.robot.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.briroza.robot.R;

/**
 * Binds the grid, more link, icon and title of a home section row.
 */
public class RvAdapter$NormalHolder_ViewBinding<T extends RvAdapter.NormalHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RvAdapter$NormalHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view is of another type, naming the
    // field in the message. A layout change therefore fails here, at bind time.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", LinearLayout.class);
    target.tv_icon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tv_icon'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.tv_more = null;
    target.tv_icon = null;
    target.tv_title = null;

    this.target = null;
  }
}
