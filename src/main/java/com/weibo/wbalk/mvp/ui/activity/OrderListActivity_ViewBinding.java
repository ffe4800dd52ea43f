/*
 * ButterKnife binder for OrderListActivity. It finds the tab layout, the toolbar title and the
 * ViewPager by id under a root view, assigns them to the activity's fields, and fails if any of
 * them is missing. unbind clears the three fields once, and calling it a second time throws
 * IllegalStateException.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.weibo.wbalk.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Without an explicit root, the window's decor view is used for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_orders, "field 'tabLayout'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    target.vpOrders = Utils.findRequiredViewAsType(source, R.id.vp_orders, "field 'vpOrders'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind is caught by the check above.
    this.target = null;

    target.tabLayout = null;
    target.tvTitle = null;
    target.vpOrders = null;
  }
}
