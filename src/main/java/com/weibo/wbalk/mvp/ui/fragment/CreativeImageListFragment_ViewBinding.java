/*
 * ButterKnife binding that finds three child views in the fragment's root view by id and stores
 * them in the fragment's fields, then sets those fields back to null on unbind. The constructor
 * needs a view that is already inflated, and unbind may run only once per binding.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.LoadPageView;

public class CreativeImageListFragment_ViewBinding implements Unbinder {
  private CreativeImageListFragment target;

  public CreativeImageListFragment_ViewBinding(CreativeImageListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name is used in that error message.
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.load_page_view, "field 'loadPageView'", LoadPageView.class);
    target.srlCreative = Utils.findRequiredViewAsType(source, R.id.srl_creative, "field 'srlCreative'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CreativeImageListFragment target = this.target;
    // target is nulled below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImage = null;
    target.loadPageView = null;
    target.srlCreative = null;
  }
}
