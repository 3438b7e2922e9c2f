/*
 * Binds the five views of one major card, the title, image, status tag, summary and price button,
 * to MajorClasshomeAdapter.NormalHolder's fields. It clears them on unbind. The holder's
 * constructor creates this binding through ButterKnife.bind.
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

public class MajorClasshomeAdapter$NormalHolder_ViewBinding<T extends MajorClasshomeAdapter.NormalHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MajorClasshomeAdapter$NormalHolder_ViewBinding(T target, View view) {
    this.target = target;

    // Each lookup throws, naming the field, if the card layout lacks the id or the view has
    // another type. The tV field is bound from id tv.
    target.tV = Utils.findRequiredViewAsType(view, R.id.tv, "field 'tV'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'iv'", ImageView.class);
    target.tag = Utils.findRequiredViewAsType(view, R.id.tag, "field 'tag'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
    target.buttonyueke = Utils.findRequiredViewAsType(view, R.id.buttonyueke, "field 'buttonyueke'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the holder's hold on the card's views. Nulling target
    // afterwards marks the binding as spent.
    target.tV = null;
    target.iv = null;
    target.tag = null;
    target.content = null;
    target.buttonyueke = null;

    this.target = null;
  }
}
