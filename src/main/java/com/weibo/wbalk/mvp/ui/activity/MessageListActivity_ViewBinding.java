/*
 * Finds MessageListActivity's back button, message RecyclerView, SwipeRefreshLayout and
 * LoadPageView by id when constructed, and sets them to null on unbind, which may run only once. A
 * missing view or a view of the wrong type makes the constructor throw, naming the field.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.LoadPageView;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  /**
   * Searches the window's decor view, so the content view must already be set when this runs.
   */
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.srlMessage = Utils.findRequiredViewAsType(source, R.id.srl_message, "field 'srlMessage'", SwipeRefreshLayout.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.loadPageView, "field 'loadPageView'", LoadPageView.class);
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    // Because target is cleared just below, a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rvMessage = null;
    target.srlMessage = null;
    target.loadPageView = null;
  }
}
