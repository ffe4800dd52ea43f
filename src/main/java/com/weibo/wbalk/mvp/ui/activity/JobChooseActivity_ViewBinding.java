/*
 * Finds the activity's header, list and skip views by id under a root view and assigns them to its
 * fields, and unbind clears them. The one-argument constructor uses the window's decor view as the
 * root.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;

public class JobChooseActivity_ViewBinding implements Unbinder {
  private JobChooseActivity target;

  public JobChooseActivity_ViewBinding(JobChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobChooseActivity_ViewBinding(JobChooseActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the expected type.
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.rvInfo1 = Utils.findRequiredViewAsType(source, R.id.rv_info1, "field 'rvInfo1'", RecyclerView.class);
    target.tvSkip = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip'");
  }

  @Override
  public void unbind() {
    JobChooseActivity target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHeader = null;
    target.rvInfo1 = null;
    target.tvSkip = null;
  }
}
