/*
 * Binds the activity's toolbar title, refresh layout, list and load-page view to views in its
 * layout, and clears them on unbind. Each lookup is required, so a missing view or a view of the
 * wrong type fails while binding rather than later. After unbind the activity's view fields are
 * null, which is why the activity null-checks them.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.LoadPageView;

public class CoursePurchasedActivity_ViewBinding implements Unbinder {
  private CoursePurchasedActivity target;

  public CoursePurchasedActivity_ViewBinding(CoursePurchasedActivity target) {
    // Searches the whole window, using the decor view as the root of the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CoursePurchasedActivity_ViewBinding(CoursePurchasedActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception raised when the id is missing or its
    // view is of another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, 2131363185, "field 'toolbarTitle'", TextView.class);
    target.srlCourse = Utils.findRequiredViewAsType(source, R.id.srl_course, "field 'srlCourse'", SwipeRefreshLayout.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.load_page_view, "field 'loadPageView'", LoadPageView.class);
  }

  @Override
  public void unbind() {
    CoursePurchasedActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding keeps no reference to the activity
    // after unbind.
    this.target = null;

    target.toolbarTitle = null;
    target.srlCourse = null;
    target.rvCourse = null;
    target.loadPageView = null;
  }
}
