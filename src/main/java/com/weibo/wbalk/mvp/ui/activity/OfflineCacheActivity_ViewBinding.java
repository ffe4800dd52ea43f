/*
 * ButterKnife binder for OfflineCacheActivity. It finds the list, the toolbar title and the
 * no-data view by id under a root view, assigns them to the activity's fields, and fails if any of
 * them is missing. unbind clears those fields once, and calling it a second time throws.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;

public class OfflineCacheActivity_ViewBinding implements Unbinder {
  private OfflineCacheActivity target;

  public OfflineCacheActivity_ViewBinding(OfflineCacheActivity target) {
    // Without an explicit root, the window's decor view is used, so every id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OfflineCacheActivity_ViewBinding(OfflineCacheActivity target, View source) {
    this.target = target;

    target.rvDownload = Utils.findRequiredViewAsType(source, R.id.rv_download, "field 'rvDownload'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llNoData = Utils.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
  }

  @Override
  public void unbind() {
    OfflineCacheActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind fails here instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDownload = null;
    target.toolbarTitle = null;
    target.llNoData = null;
  }
}
