/*
 * Binds the shanchu view in the source view to topictagAdapter's no-argument onClick through a
 * debouncing listener, which drops a rapid repeat click. unbind takes the listener off and drops
 * both references.
 */
package cn.briroza.robot.edu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.briroza.robot.R;

public class topictagAdapter_ViewBinding<T extends topictagAdapter> implements Unbinder {
  protected T target;

  private View shanchuView;

  @UiThread
  public topictagAdapter_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if source holds no view with id shanchu.
    view = Utils.findRequiredView(source, R.id.shanchu, "method 'onClick'");
    shanchuView = view;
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
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    shanchuView.setOnClickListener(null);
    shanchuView = null;

    this.target = null;
  }
}
