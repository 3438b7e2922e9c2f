/*
 * Looks up each view the search screen needs in a source view hierarchy, casts it to its expected
 * widget type and stores it in a field of the target activity. It also attaches debounced click
 * handlers to six of those views, and each handler forwards to the target's single onClick(View).
 * The constructor does all the binding in one pass. unbind() reverses it by nulling the target's
 * fields, removing the six listeners and dropping its own references. unbind() must come after the
 * constructor and can succeed only once per instance, because it clears target and throws on a
 * second call.
 */
package cn.briroza.robot.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.briroza.robot.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Held so unbind() can clear the same object's fields; it is null after unbind(), which is also
   * how a repeated unbind() is detected.
   */
  protected T target;

  /**
   * One of six references kept for the clickable views so unbind() can remove the listeners it
   * set; the target's own fields are cleared before that, so these are the only remaining handle.
   */
  private View view2131296638;

  private View view2131297791;

  private View view2131296969;

  private View view2131297439;

  private View view2131297440;

  private View view2131297444;

  /**
   * Each lookup names its field in the description string so a missing id or wrong widget type can
   * be reported by name; such a failure stops the binding part way, leaving later fields unset.
   */
  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // edit, sousuo, historyclear, oneday, oneweek and onmouth use findRequiredView then castView
    // instead of one typed lookup, because the raw View is also needed for the listener and for
    // the stored reference.
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onClick'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", EditText.class);
    view2131296638 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches target.onClick once; the clicked view is passed through so onClick can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and only stored on the target.
    target.includeTop = Utils.findRequiredViewAsType(source, R.id.includeTop, "field 'includeTop'", LinearLayout.class);
    target.activitySearch = Utils.findRequiredViewAsType(source, R.id.activity_search, "field 'activitySearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sousuo, "field 'sousuo' and method 'onClick'");
    target.sousuo = Utils.castView(view, R.id.sousuo, "field 'sousuo'", TextView.class);
    view2131297791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.historylist = Utils.findRequiredViewAsType(source, R.id.historylist, "field 'historylist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.historyclear, "field 'historyclear' and method 'onClick'");
    target.historyclear = Utils.castView(view, R.id.historyclear, "field 'historyclear'", RelativeLayout.class);
    view2131296969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xianshi = Utils.findRequiredViewAsType(source, R.id.xianshi, "field 'xianshi'", LinearLayout.class);
    target.his = Utils.findRequiredViewAsType(source, R.id.his, "field 'his'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.oneday, "field 'oneday' and method 'onClick'");
    target.oneday = Utils.castView(view, R.id.oneday, "field 'oneday'", RadioButton.class);
    view2131297439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dayIv = Utils.findRequiredViewAsType(source, R.id.day_iv, "field 'dayIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.oneweek, "field 'oneweek' and method 'onClick'");
    target.oneweek = Utils.castView(view, R.id.oneweek, "field 'oneweek'", RadioButton.class);
    view2131297440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.weekIv = Utils.findRequiredViewAsType(source, R.id.week_iv, "field 'weekIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.onmouth, "field 'onmouth' and method 'onClick'");
    target.onmouth = Utils.castView(view, R.id.onmouth, "field 'onmouth'", RadioButton.class);
    view2131297444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mounthIv = Utils.findRequiredViewAsType(source, R.id.mounth_iv, "field 'mounthIv'", ImageView.class);
    target.rvalbum = Utils.findRequiredViewAsType(source, R.id.rvalbum, "field 'rvalbum'", RecyclerView.class);
    target.rvsong = Utils.findRequiredViewAsType(source, R.id.rvsong, "field 'rvsong'", RecyclerView.class);
    target.rvalbumlayout = Utils.findRequiredViewAsType(source, R.id.rvalbumlayout, "field 'rvalbumlayout'", LinearLayout.class);
    target.rvsonglayout = Utils.findRequiredViewAsType(source, R.id.rvsonglayout, "field 'rvsonglayout'", LinearLayout.class);
    target.albumnum = Utils.findRequiredViewAsType(source, R.id.albumnum, "field 'albumnum'", TextView.class);
    target.songnum = Utils.findRequiredViewAsType(source, R.id.songnum, "field 'songnum'", TextView.class);
    target.albumswp = Utils.findRequiredViewAsType(source, R.id.albumswp, "field 'albumswp'", SmartRefreshLayout.class);
    target.songswp = Utils.findRequiredViewAsType(source, R.id.songswp, "field 'songswp'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the null check and the field clearing below use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field lets the views be released even while the activity object itself
    // is still reachable.
    target.edit = null;
    target.includeTop = null;
    target.activitySearch = null;
    target.sousuo = null;
    target.historylist = null;
    target.historyclear = null;
    target.xianshi = null;
    target.his = null;
    target.rv = null;
    target.oneday = null;
    target.dayIv = null;
    target.oneweek = null;
    target.weekIv = null;
    target.onmouth = null;
    target.mounthIv = null;
    target.rvalbum = null;
    target.rvsong = null;
    target.rvalbumlayout = null;
    target.rvsonglayout = null;
    target.albumnum = null;
    target.songnum = null;
    target.albumswp = null;
    target.songswp = null;

    // Listeners are removed through the stored views, not the target fields, which were nulled
    // just above.
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131297791.setOnClickListener(null);
    view2131297791 = null;
    view2131296969.setOnClickListener(null);
    view2131296969 = null;
    view2131297439.setOnClickListener(null);
    view2131297439 = null;
    view2131297440.setOnClickListener(null);
    view2131297440 = null;
    view2131297444.setOnClickListener(null);
    view2131297444 = null;

    // Setting target to null last is what makes a second unbind() throw.
    this.target = null;
  }
}
