/*
 * Hooks the view with id shanchu up to TimelistAdapter's no-argument onClick, then unhooks it on
 * unbind. The constructor finds the view and attaches a debouncing listener. unbind removes the
 * listener and drops the references.
 */
package cn.briroza.robot.edu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.briroza.robot.R;

public class TimelistAdapter_ViewBinding<T extends TimelistAdapter> implements Unbinder {
  protected T target;

  /**
   * This reference exists so unbind can reach the view and remove its listener.
   */
  private View view2131297761;

  @UiThread
  public TimelistAdapter_ViewBinding(final T target, View view) {
    this.target = target;

    View shanchuView;
    // This throws when the given view has no shanchu child, and the message names the onClick
    // method being bound.
    shanchuView = Utils.findRequiredView(view, R.id.shanchu, "method 'onClick'");
    view2131297761 = shanchuView;
    // Each tap that gets through the debouncing filter calls the target's empty onClick.
    shanchuView.setOnClickListener(new DebouncingOnClickListener() {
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


    // After this, taps on the view no longer reach the adapter. Calling unbind again throws before
    // this line because target is null.
    view2131297761.setOnClickListener(null);
    view2131297761 = null;

    this.target = null;
  }
}
