/*
 * Stores the title view and the album RecyclerView of the source in the target's fields, and
 * clears them in a one-time unbind.
 */
package cn.briroza.robot.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.briroza.robot.R;

/**
 * Binds the title and album list of a CategoryActivity.
 */
public class CategoryActivity_ViewBinding<T extends CategoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CategoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if the view is missing or of another type, naming the field in the error.
    target.bbtv_title = Utils.findRequiredViewAsType(source, R.id.bbtv_title, "field 'bbtv_title'", TextView.class);
    target.categoryrvv = Utils.findRequiredViewAsType(source, R.id.categoryrvv, "field 'categoryrvv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind finds a target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bbtv_title = null;
    target.categoryrvv = null;

    this.target = null;
  }
}
