/*
 * Wires the adapter's no-argument onClick to the view with id shanchu inside the view given to the
 * binding, and removes that wiring on unbind. The constructor does the lookup and attaches the
 * listener; unbind detaches it and clears both references.
 */
package cn.briroza.robot.edu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.briroza.robot.R;

public class LearnplanAdapter_ViewBinding<T extends LearnplanAdapter> implements Unbinder {
  protected T target;

  /**
   * The view is kept only so unbind can remove its click listener.
   */
  private View view2131297761;

  @UiThread
  public LearnplanAdapter_ViewBinding(final T target, View view) {
    this.target = target;

    View shanchuView;
    // This throws if the given view has no child with id shanchu, naming the method it was meant
    // for.
    shanchuView = Utils.findRequiredView(view, R.id.shanchu, "method 'onClick'");
    view2131297761 = shanchuView;
    // ButterKnife's debouncing listener drops rapid repeat taps before they reach doClick.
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


    // Detaching the listener stops clicks after unbind from reaching the adapter. A second unbind
    // throws before this point because target is already null.
    view2131297761.setOnClickListener(null);
    view2131297761 = null;

    this.target = null;
  }
}
