/*
 * Binds CheckoutActivity's views with ButterKnife. The constructor looks up three views into the
 * activity's fields. It also wires tv_wechat_pay and tv_alipay to the activity's onClick through
 * debouncing listeners, and keeps those two views so unbind can detach the listeners. unbind nulls
 * the fields and may run only once per binding.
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

public class CheckoutActivity_ViewBinding implements Unbinder {
  private CheckoutActivity target;

  private View tvWechatPayView;

  private View tvAlipayView;

  public CheckoutActivity_ViewBinding(CheckoutActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public CheckoutActivity_ViewBinding(final CheckoutActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rvCheckout = Utils.findRequiredViewAsType(source, R.id.rv_checkout, "field 'rvCheckout'", RecyclerView.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.load_page_view, "field 'loadPageView'", LoadPageView.class);
    // Both buttons call the same onClick with the clicked view, so the handler must tell them
    // apart itself. The debouncing listener suppresses rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.tv_wechat_pay, "method 'onClick'");
    tvWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alipay, "method 'onClick'");
    tvAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckoutActivity target = this.target;
    // The target is cleared before the fields, so a second unbind stops here instead of
    // dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rvCheckout = null;
    target.loadPageView = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity from
    // these views.
    tvWechatPayView.setOnClickListener(null);
    tvWechatPayView = null;
    tvAlipayView.setOnClickListener(null);
    tvAlipayView = null;
  }
}
