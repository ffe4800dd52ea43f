/*
 * Binds ProductRecommendFragment's DWebView and load page by id; unbind() drops both references.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.dsbridge.DWebView;

public class ProductRecommendFragment_ViewBinding implements Unbinder {
  private ProductRecommendFragment target;

  public ProductRecommendFragment_ViewBinding(final ProductRecommendFragment target, View source) {
    this.target = target;

    // The view is cast to DWebView at lookup, so a layout with a plain WebView under this id makes
    // the constructor throw.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", DWebView.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.loadPageView, "field 'loadPageView'", LoadPageView.class);
  }

  @Override
  public void unbind() {
    ProductRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() call throw.
    this.target = null;

    target.mWebView = null;
    target.loadPageView = null;
  }
}
