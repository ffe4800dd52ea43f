/*
 * Binds the views of the inflated WebviewActivity layout to its annotated fields and clears them
 * again. The one-argument constructor searches from the window's decor view. Each Utils lookup
 * throws an exception naming the field when its id is missing, so a layout that drops one of these
 * ids fails at bind time. unbind nulls every field and may run only once.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.dsbridge.DWebView;

public class WebviewActivity_ViewBinding implements Unbinder {
  private WebviewActivity target;

  public WebviewActivity_ViewBinding(WebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebviewActivity_ViewBinding(WebviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view type, so R.id.webview must be a DWebView and
    // load_view a LoadPageView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", DWebView.class);
    target.share = Utils.findRequiredView(source, R.id.more, "field 'share'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.llHeader = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
    target.llFilter = Utils.findRequiredView(source, R.id.ll_filter_right, "field 'llFilter'");
    target.search = Utils.findRequiredView(source, R.id.search, "field 'search'");
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadPageView'", LoadPageView.class);
    target.llFloating = Utils.findRequiredView(source, R.id.ll_floating, "field 'llFloating'");
    target.ivFloating = Utils.findRequiredView(source, R.id.iv_floating, "field 'ivFloating'");
  }

  @Override
  public void unbind() {
    WebviewActivity target = this.target;
    // A second unbind finds the target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.share = null;
    target.tvTitle = null;
    target.back = null;
    target.llHeader = null;
    target.llFilter = null;
    target.search = null;
    target.loadPageView = null;
    target.llFloating = null;
    target.ivFloating = null;
  }
}
