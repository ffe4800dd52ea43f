/*
 * Connects a SearchResultCaseFragment to its layout. The constructor finds the refresh layout, the
 * result list and the load page view by id under the given root, assigns them to the fragment's
 * fields, and sends clicks on the load page view to the fragment's onClick. unbind undoes all of
 * this and may run only once per binding.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.LoadPageView;

public class SearchResultCaseFragment_ViewBinding implements Unbinder {
  private SearchResultCaseFragment target;

  private View view2131362655;

  public SearchResultCaseFragment_ViewBinding(final SearchResultCaseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.srlResult = Utils.findRequiredViewAsType(source, R.id.srl_result, "field 'srlResult'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.loadPageView, "field 'loadPageView' and method 'onClick'");
    target.loadPageView = Utils.castView(view, R.id.loadPageView, "field 'loadPageView'", LoadPageView.class);
    // The clicked view is kept so that unbind can detach the listener from the same view.
    view2131362655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultCaseFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlResult = null;
    target.mRecyclerView = null;
    target.loadPageView = null;

    view2131362655.setOnClickListener(null);
    view2131362655 = null;
  }
}
