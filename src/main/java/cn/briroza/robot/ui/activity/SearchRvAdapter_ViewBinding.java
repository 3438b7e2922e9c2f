/*
 * Attaches a debounced click listener to the shanchu view found in a source hierarchy and forwards
 * each click to the target's no-argument onClick(). unbind() removes that listener again and
 * throws if it is called twice, because it clears target.
 */
package cn.briroza.robot.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.briroza.robot.R;

public class SearchRvAdapter_ViewBinding<T extends SearchRvAdapter> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove the listener it set.
   */
  private View view2131297761;

  @UiThread
  public SearchRvAdapter_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only a listener is bound here; no field of the target receives this view.
    view = Utils.findRequiredView(source, R.id.shanchu, "method 'onClick'");
    view2131297761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131297761.setOnClickListener(null);
    view2131297761 = null;

    this.target = null;
  }
}
