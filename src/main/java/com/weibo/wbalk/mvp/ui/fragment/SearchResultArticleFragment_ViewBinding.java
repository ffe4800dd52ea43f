/*
 * Connects a SearchResultArticleFragment's refresh layout, recycler view and load-page view fields
 * to views found under a given root. Clicks on the load-page view are sent to the fragment's
 * onClick. unbind undoes this by nulling the fields and detaching the click listener, and it may
 * be called only once per binding.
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

public class SearchResultArticleFragment_ViewBinding implements Unbinder {
  private SearchResultArticleFragment target;

  private View loadPageClickView;

  public SearchResultArticleFragment_ViewBinding(final SearchResultArticleFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has a different type, and the quoted
    // field name appears in the message.
    target.srlResult = Utils.findRequiredViewAsType(source, R.id.srl_result, "field 'srlResult'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.loadPageView, "field 'loadPageView' and method 'onClick'");
    target.loadPageView = Utils.castView(view, R.id.loadPageView, "field 'loadPageView'", LoadPageView.class);
    // The clickable view is kept so unbind can remove its listener even after the fragment's field
    // is nulled.
    loadPageClickView = view;
    // The debouncing listener drops rapid repeat clicks on the load-page view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultArticleFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlResult = null;
    target.mRecyclerView = null;
    target.loadPageView = null;

    loadPageClickView.setOnClickListener(null);
    loadPageClickView = null;
  }
}
