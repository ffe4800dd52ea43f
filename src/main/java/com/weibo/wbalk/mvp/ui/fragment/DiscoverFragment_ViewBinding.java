package com.weibo.wbalk.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsImageView;
import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.banner.MZBannerView;

/**
 * Binds DiscoverFragment's view fields from the inflated layout and routes clicks on fourteen
 * views to target.onClick. One instance serves one target, and unbind undoes both the fields and
 * the listeners exactly once.
 */
public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  /**
   * Each *View field holds the exact view a click listener was set on, so unbind can detach it
   * after the target's fields are nulled. The ll* ones have no target field, so this is their only
   * reference.
   */
  private View loadPageViewView;

  private View ivProduct1View;

  private View ivProduct2View;

  private View ivProduct3View;

  private View ivClassifyView;

  private View iivSearchCollapseView;

  private View etSearchView;

  private View cvEditView;

  private View llSalesCollectionView;

  private View llAdReappearView;

  private View llAllTopicView;

  private View llH5CaseView;

  private View llAllArticleView;

  private View llHotMarketingView;

  private View llAllProductsView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws at once. The
   * description string names the field in that error. The first failure aborts the rest, leaving
   * the target only partly bound.
   */
  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so an error for a missing view
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.loadPageView, "field 'loadPageView' and method 'onClick'");
    target.loadPageView = Utils.castView(view, R.id.loadPageView, "field 'loadPageView'", LoadPageView.class);
    loadPageViewView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so quick repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen listeners share this one handler, so onClick has to tell the views apart by
        // id.
        target.onClick(p0);
      }
    });
    target.ivTopic1 = Utils.findRequiredViewAsType(source, R.id.iv_topic_1, "field 'ivTopic1'", ImageView.class);
    target.ivTopic2 = Utils.findRequiredViewAsType(source, R.id.iv_topic_2, "field 'ivTopic2'", ImageView.class);
    target.ivTopic3 = Utils.findRequiredViewAsType(source, R.id.iv_topic_3, "field 'ivTopic3'", ImageView.class);
    target.ivTopic4 = Utils.findRequiredViewAsType(source, R.id.iv_topic_4, "field 'ivTopic4'", ImageView.class);
    target.rvArticleCategory = Utils.findRequiredViewAsType(source, R.id.rv_article_category, "field 'rvArticleCategory'", RecyclerView.class);
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    target.srlDiscover = Utils.findRequiredViewAsType(source, R.id.srl_discover, "field 'srlDiscover'", SwipeRefreshLayout.class);
    target.nsvDiscover = Utils.findRequiredViewAsType(source, R.id.nsv_discover, "field 'nsvDiscover'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_product1, "field 'ivProduct1' and method 'onClick'");
    target.ivProduct1 = Utils.castView(view, R.id.iv_product1, "field 'ivProduct1'", ImageView.class);
    ivProduct1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_product2, "field 'ivProduct2' and method 'onClick'");
    target.ivProduct2 = Utils.castView(view, R.id.iv_product2, "field 'ivProduct2'", ImageView.class);
    ivProduct2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_product3, "field 'ivProduct3' and method 'onClick'");
    target.ivProduct3 = Utils.castView(view, R.id.iv_product3, "field 'ivProduct3'", ImageView.class);
    ivProduct3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
    target.llArticle = Utils.findRequiredViewAsType(source, R.id.ll_article, "field 'llArticle'", LinearLayout.class);
    target.llInternal = Utils.findRequiredViewAsType(source, R.id.ll_internal, "field 'llInternal'", LinearLayout.class);
    // Bound as a plain View with no cast, so ll_search_bar_parent may be any view type in the
    // layout.
    target.llSearchBar = Utils.findRequiredView(source, R.id.ll_search_bar_parent, "field 'llSearchBar'");
    view = Utils.findRequiredView(source, R.id.iv_classify, "field 'ivClassify' and method 'onClick'");
    target.ivClassify = Utils.castView(view, R.id.iv_classify, "field 'ivClassify'", IconicsImageView.class);
    ivClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iiv_search_collapse, "field 'iivSearchCollapse' and method 'onClick'");
    target.iivSearchCollapse = Utils.castView(view, R.id.iiv_search_collapse, "field 'iivSearchCollapse'", IconicsImageView.class);
    iivSearchCollapseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.llSearchRoot = Utils.findRequiredViewAsType(source, R.id.ll_search_root, "field 'llSearchRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cv_edit, "field 'cvEdit' and method 'onClick'");
    target.cvEdit = Utils.castView(view, R.id.cv_edit, "field 'cvEdit'", CardView.class);
    cvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id rv_headlines must resolve to an MZBannerView, or the cast throws despite the id's
    // prefix.
    target.bannerHeadlines = Utils.findRequiredViewAsType(source, R.id.rv_headlines, "field 'bannerHeadlines'", MZBannerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_discover, "field 'bannerView'", MZBannerView.class);
    // These layouts are bound only for clicks and the target keeps no field for them.
    view = Utils.findRequiredView(source, R.id.ll_sales_collection, "method 'onClick'");
    llSalesCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ad_reappear, "method 'onClick'");
    llAdReappearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_topic, "method 'onClick'");
    llAllTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h5_case, "method 'onClick'");
    llH5CaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_article, "method 'onClick'");
    llAllArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot_marketing, "method 'onClick'");
    llHotMarketingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_products, "method 'onClick'");
    llAllProductsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    // A second unbind throws instead of doing nothing, so callers must unbind once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding counts as used even if a step below fails.
    this.target = null;

    // Nulling the fields lets the old view hierarchy be collected while the fragment instance
    // lives on. Code that reads these fields after unbind sees null.
    target.loadPageView = null;
    target.ivTopic1 = null;
    target.ivTopic2 = null;
    target.ivTopic3 = null;
    target.ivTopic4 = null;
    target.rvArticleCategory = null;
    target.rvArticle = null;
    target.srlDiscover = null;
    target.nsvDiscover = null;
    target.ivProduct1 = null;
    target.ivProduct2 = null;
    target.ivProduct3 = null;
    target.llTopic = null;
    target.llArticle = null;
    target.llInternal = null;
    target.llSearchBar = null;
    target.ivClassify = null;
    target.iivSearchCollapse = null;
    target.etSearch = null;
    target.tvMainTitle = null;
    target.llSearchRoot = null;
    target.cvEdit = null;
    target.bannerHeadlines = null;
    target.bannerView = null;

    // Listeners are removed through the stored views because the target fields were just nulled.
    // Dropping each listener also drops its reference to target.
    loadPageViewView.setOnClickListener(null);
    loadPageViewView = null;
    ivProduct1View.setOnClickListener(null);
    ivProduct1View = null;
    ivProduct2View.setOnClickListener(null);
    ivProduct2View = null;
    ivProduct3View.setOnClickListener(null);
    ivProduct3View = null;
    ivClassifyView.setOnClickListener(null);
    ivClassifyView = null;
    iivSearchCollapseView.setOnClickListener(null);
    iivSearchCollapseView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    cvEditView.setOnClickListener(null);
    cvEditView = null;
    llSalesCollectionView.setOnClickListener(null);
    llSalesCollectionView = null;
    llAdReappearView.setOnClickListener(null);
    llAdReappearView = null;
    llAllTopicView.setOnClickListener(null);
    llAllTopicView = null;
    llH5CaseView.setOnClickListener(null);
    llH5CaseView = null;
    llAllArticleView.setOnClickListener(null);
    llAllArticleView = null;
    llHotMarketingView.setOnClickListener(null);
    llHotMarketingView = null;
    llAllProductsView.setOnClickListener(null);
    llAllProductsView = null;
  }
}
