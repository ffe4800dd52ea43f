/*
 * Connects WebviewWithoutHeaderActivity to its views. The one-argument constructor searches the
 * activity window's decor view; the two-argument form assigns the five view fields and attaches
 * click listeners to the three share layouts, each forwarding to the activity's onClick. unbind
 * clears the fields and listeners, and works only once.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.dsbridge.DWebView;

public class WebviewWithoutHeaderActivity_ViewBinding implements Unbinder {
  private WebviewWithoutHeaderActivity target;

  private View shareWeiboView;

  private View shareWechatView;

  private View shareMemoryView;

  public WebviewWithoutHeaderActivity_ViewBinding(WebviewWithoutHeaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebviewWithoutHeaderActivity_ViewBinding(final WebviewWithoutHeaderActivity target,
                                                  View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is absent under source, so each of these ids must
    // exist in the bound view tree.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", DWebView.class);
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.loadpageview, "field 'loadPageView'", LoadPageView.class);
    target.llBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.more = Utils.findRequiredView(source, R.id.more, "field 'more'");
    view = Utils.findRequiredView(source, R.id.rl_share_weibo, "method 'onClick'");
    shareWeiboView = view;
    // DebouncingOnClickListener drops taps that follow another too closely, so a rapid double tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_wechat, "method 'onClick'");
    shareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_memory, "method 'onClick'");
    shareMemoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebviewWithoutHeaderActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.back = null;
    target.loadPageView = null;
    target.llBottom = null;
    target.more = null;

    // The share views are kept only so their listeners can be cleared here.
    shareWeiboView.setOnClickListener(null);
    shareWeiboView = null;
    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareMemoryView.setOnClickListener(null);
    shareMemoryView = null;
  }
}
