/*
 * Looks up the protocol screen's title, web view and loading view by id and stores them in a
 * ProtocolActivity's fields; unbind sets the fields to null again. No click handlers are attached,
 * so unbind has nothing else to release. Each lookup throws, naming the field, if the id is
 * missing or the view has another type.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.dsbridge.DWebView;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", DWebView.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.loadPageView, "field 'loadPageView'", LoadPageView.class);
  }

  @Override
  public void unbind() {
    ProtocolActivity target = this.target;
    // Clearing target makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.webView = null;
    target.loadPageView = null;
  }
}
