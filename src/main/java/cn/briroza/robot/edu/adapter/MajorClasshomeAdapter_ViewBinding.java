/*
 * Connects the view with id shanchu to MajorClasshomeAdapter's no-argument onClick through a
 * debouncing listener. unbind removes the listener and clears the stored view and target.
 */
package cn.briroza.robot.edu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.briroza.robot.R;

public class MajorClasshomeAdapter_ViewBinding<T extends MajorClasshomeAdapter> implements Unbinder {
  protected T target;

  /**
   * The bound view is kept only so unbind can clear its listener.
   */
  private View view2131297761;

  @UiThread
  public MajorClasshomeAdapter_ViewBinding(final T target, View view) {
    this.target = target;

    View shanchuView;
    // The lookup throws if no view with id shanchu is inside the given view. The message names the
    // method it was wanted for.
    shanchuView = Utils.findRequiredView(view, R.id.shanchu, "method 'onClick'");
    view2131297761 = shanchuView;
    // The listener holds the final target and calls it on a tap. The debouncing base class filters
    // out rapid repeat taps.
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


    // Removing the listener ends the link between the view and the adapter. A repeated unbind
    // throws earlier because target is already null.
    view2131297761.setOnClickListener(null);
    view2131297761 = null;

    this.target = null;
  }
}
