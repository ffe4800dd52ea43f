/*
 * Binds MessageDetailActivity's back view, title and date text views and web view container when
 * constructed, and sets those same fields back to null on unbind. A missing view or a view of the
 * wrong type makes the constructor throw, naming the field. Unbind works once; a second call
 * throws IllegalStateException.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set before
   * this runs.
   */
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llWebview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'llWebview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // Because target is cleared just below, a repeated unbind stops at this check instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.llWebview = null;
  }
}
