/*
 * The constructor looks up nine views of the source and stores each in a field of the target, and
 * unbind nulls the same fields. The target is held only between the two, and unbind may run once.
 */
package cn.briroza.robot.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.briroza.robot.R;

/**
 * Binds the views of an AlbumActivity to its fields; the activity sets its own click listeners.
 */
public class AlbumActivity_ViewBinding<T extends AlbumActivity> implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  protected T target;

  @UiThread
  public AlbumActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error.
    target.albumrv = Utils.findRequiredViewAsType(source, R.id.albumrv, "field 'albumrv'", RecyclerView.class);
    // The field play_all is filled from the view with id play_layout, not from one named after the
    // field.
    target.play_all = Utils.findRequiredViewAsType(source, R.id.play_layout, "field 'play_all'", LinearLayout.class);
    target.image_favourite_ly = Utils.findRequiredViewAsType(source, R.id.image_favourite_ly, "field 'image_favourite_ly'", RelativeLayout.class);
    target.image_favourite = Utils.findRequiredViewAsType(source, R.id.image_favourite, "field 'image_favourite'", ImageView.class);
    target.listnum = Utils.findRequiredViewAsType(source, R.id.listnum, "field 'listnum'", TextView.class);
    target.bbtv_title = Utils.findRequiredViewAsType(source, R.id.bbtv_title, "field 'bbtv_title'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.album_bg = Utils.findRequiredViewAsType(source, R.id.album_bg, "field 'album_bg'", ImageView.class);
    target.normal_layout_bg = Utils.findRequiredViewAsType(source, R.id.normal_layout_bg, "field 'normal_layout_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view references lets the views be collected while the activity object lives on.
    target.albumrv = null;
    target.play_all = null;
    target.image_favourite_ly = null;
    target.image_favourite = null;
    target.listnum = null;
    target.bbtv_title = null;
    target.info = null;
    target.album_bg = null;
    target.normal_layout_bg = null;

    this.target = null;
  }
}
