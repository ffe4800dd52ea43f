/*
 * Looks up the RecyclerView and load page of an OrderListFragment by id and writes them into its
 * fields; unbind() later nulls them again.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.LoadPageView;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, throws here rather than leaving the field null.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.load_page_view, "field 'loadPageView'", LoadPageView.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    // A second unbind() throws, because the first call cleared target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.loadPageView = null;
  }
}
