/*
 * Connects the view with id shanchu in a source view to studentcommentsAdapter.onClick(), and
 * detaches it again in unbind(). The found view is stored in a field so that unbind() can clear
 * its listener before dropping both references.
 */
package cn.briroza.robot.edu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.briroza.robot.R;

public class studentcommentsAdapter_ViewBinding<T extends studentcommentsAdapter> implements Unbinder {
  protected T target;

  private View shanchuView;

  @UiThread
  public studentcommentsAdapter_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shanchu, "method 'onClick'");
    shanchuView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so repeated taps in quick
    // succession reach target.onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick( );
        }

        });
      }

      @Override
      @CallSuper
      public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the listener first stops the view from calling the adapter after the bindings
        // are released.
        shanchuView.setOnClickListener( null);
        shanchuView = null;

        this.target = null;
        }
        }
