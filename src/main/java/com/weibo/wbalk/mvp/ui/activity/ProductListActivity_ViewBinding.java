/*
 * ButterKnife binding for the product list activity. The constructor looks up the three views in
 * the given root and assigns them to the activity's fields. It also routes clicks on the back icon
 * and the search header to onclick. unbind releases all of it again.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.LoadPageView;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  private View view7f0a01ec;

  private View view7f0a0266;

  /**
   * With no explicit root, the binding searches the window's decor view, so it has to run after
   * the content view is set.
   */
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw an IllegalStateException that names the field when the id is
    // missing from the layout, rather than leaving it null.
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.loadPageView, "field 'loadPageView'", LoadPageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    view7f0a01ec = view;
    // The debouncing listener drops a second click that comes before the first is dispatched, so a
    // double tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_header_search, "method 'onclick'");
    view7f0a0266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    // Clearing target first makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadPageView = null;
    target.tvTitle = null;
    target.rvProducts = null;

    // The click listeners are detached so the views stop calling into the activity once it is
    // gone.
    view7f0a01ec.setOnClickListener(null);
    view7f0a01ec = null;
    view7f0a0266.setOnClickListener(null);
    view7f0a0266 = null;
  }
}
