/*
 * Binds FirstChooseActivity's four view fields by finding their ids under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the root, so
 * it must run after the layout is set. The lookups are required, so a missing id or a view of the
 * wrong type fails at binding time, not later.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;

public class FirstChooseActivity_ViewBinding implements Unbinder {
  private FirstChooseActivity target;

  @UiThread
  public FirstChooseActivity_ViewBinding(FirstChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstChooseActivity_ViewBinding(FirstChooseActivity target, View source) {
    this.target = target;

    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_first_choose, "field 'mRecyclerView'", RecyclerView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", Button.class);
    // next is bound as a plain View, so no type check is made on it.
    target.next = Utils.findRequiredView(source, R.id.tv_next, "field 'next'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstChooseActivity target = this.target;
    // unbind may be called only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHeader = null;
    target.mRecyclerView = null;
    target.commit = null;
    target.next = null;
  }
}
