/*
 * Binds HomeFragment's refresh layout, list, loading view and search bar from the inflated layout.
 * Clicks on four of those views go to target.onClick through Butterknife's debouncing listener.
 * The four clickable views are also kept here, so unbind can remove their listeners after clearing
 * the fragment's fields; a second unbind throws.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsImageView;
import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.LoadPageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here marks the binding as released.
   */
  private HomeFragment target;

  /**
   * These four fields each hold a view that got a click listener, so unbind can detach it. All
   * four are stored on the fragment too, but unbind nulls the fragment field before removing the
   * listener.
   */
  private View ivClassifyView;

  private View etSearchView;

  private View cvEditView;

  private View iivSearchCollapseView;

  /**
   * An id missing from source, or a view that is not of the requested class, makes the Butterknife
   * lookup throw with the quoted field name, so the layout and the fragment must change together.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SwipeRefreshLayout.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.loadPageView, "field 'loadPageView'", LoadPageView.class);
    // llSearchBar, llSearchRoot and rlSearchBg are taken as plain View without a cast, so their
    // layout class can change without touching this binding.
    target.llSearchBar = Utils.findRequiredView(source, R.id.search_bar_parent, "field 'llSearchBar'");
    view = Utils.findRequiredView(source, R.id.iiv_classify, "field 'ivClassify' and method 'onClick'");
    target.ivClassify = Utils.castView(view, R.id.iiv_classify, "field 'ivClassify'", IconicsImageView.class);
    ivClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on the search field are forwarded like those on the icons; onClick receives the
    // EditText itself.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.llSearchRoot = Utils.findRequiredView(source, R.id.ll_search_root, "field 'llSearchRoot'");
    view = Utils.findRequiredView(source, R.id.cv_edit, "field 'cvEdit' and method 'onClick'");
    target.cvEdit = Utils.castView(view, R.id.cv_edit, "field 'cvEdit'", CardView.class);
    cvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSearchBg = Utils.findRequiredView(source, R.id.rl_search_edit_bg, "field 'rlSearchBg'");
    target.iivSearch = Utils.findRequiredViewAsType(source, R.id.iiv_search, "field 'iivSearch'", IconicsImageView.class);
    // The collapse icon is both a field and a click source, so it appears in both halves of
    // unbind.
    view = Utils.findRequiredView(source, R.id.iiv_search_collapse, "field 'iivSearchCollapse' and method 'onClick'");
    target.iivSearchCollapse = Utils.castView(view, R.id.iiv_search_collapse, "field 'iivSearchCollapse'", IconicsImageView.class);
    iivSearchCollapseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if already called; otherwise it clears the twelve fragment fields
   * first and then the four listeners.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so any repeat call fails the check above.
    this.target = null;

    target.srlHome = null;
    target.rvHome = null;
    target.loadPageView = null;
    target.llSearchBar = null;
    target.ivClassify = null;
    target.etSearch = null;
    target.tvMainTitle = null;
    target.llSearchRoot = null;
    target.cvEdit = null;
    target.rlSearchBg = null;
    target.iivSearch = null;
    target.iivSearchCollapse = null;

    // Removing the listeners drops the anonymous classes that captured target, so these views no
    // longer reference the fragment.
    ivClassifyView.setOnClickListener(null);
    ivClassifyView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    cvEditView.setOnClickListener(null);
    cvEditView = null;
    iivSearchCollapseView.setOnClickListener(null);
    iivSearchCollapseView = null;
  }
}
