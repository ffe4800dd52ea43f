/*
 * Binds a BrandHomeReferenceFragment's loading view and reference list from the given root view,
 * and makes a tap on the loading view call the fragment's no-argument onClick. The loading view is
 * kept in a field so that unbind can remove its listener. unbind clears both fields and the
 * listener, and may run only once.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.LoadPageView;

public class BrandHomeReferenceFragment_ViewBinding implements Unbinder {
  private BrandHomeReferenceFragment target;

  /**
   * Holds the loading view only so that unbind can detach its click listener.
   */
  private View view2131362655;

  public BrandHomeReferenceFragment_ViewBinding(final BrandHomeReferenceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.load_page_view, "field 'loadPageView' and method 'onClick'");
    target.loadPageView = Utils.castView(view, R.id.load_page_view, "field 'loadPageView'", LoadPageView.class);
    view2131362655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Bound after the loading view; the lookup throws if rv_reference is missing or is not a
    // RecyclerView.
    target.rvReference = Utils.findRequiredViewAsType(source, R.id.rv_reference, "field 'rvReference'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrandHomeReferenceFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadPageView = null;
    target.rvReference = null;

    view2131362655.setOnClickListener(null);
    view2131362655 = null;
  }
}
