/*
 * Wires DiscoverFragment to its inflated layout. The constructor looks up each required view by id
 * and casts it into the matching fragment field. For the clickable views it installs a debouncing
 * listener that forwards the clicked view to target.onClick. Those clickable views are also kept
 * in this object, because eight of them have no field on the fragment and every one needs its
 * listener removed later. After unbind this object holds no references to the fragment or its
 * views.
 */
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
 * Binds DiscoverFragment's view fields from the inflated layout and routes clicks on fifteen
 * views to target.onClick. One instance serves one target, and unbind undoes both the fields and
 * the listeners exactly once.
 */
public class DiscoverFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private DiscoverFragment target;

  /**
   * Clicked view kept only so unbind can detach its listener; the fourteen View fields below
   * follow the same pattern.
   */
  private View ivProduct1View;

  private View ivProduct2View;

  private View ivProduct3View;

  private View llInternalView;

  private View etvSearchView;

  private View iivclassifyView;

  private View cvEditView;

  private View llSalesCollectionView;

  private View llAllArticleView;

  private View llAllTopicView;

  private View llAllProductsView;

  private View llH5CaseView;

  private View llAdReappearView;

  private View iivSearchZipView;

  private View llReloadViewView;

  /**
   * source is the root of the inflated layout where every id below is searched. A missing id, or a
   * view of another class, makes the Butterknife lookup throw an IllegalStateException naming the
   * quoted field or method. So a layout change that drops one of these ids fails here at bind time
   * rather than later.
   */
  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a cast and a listener, so it is
    // reassigned before each use.
    View view;
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_discover, "field 'bannerView'", MZBannerView.class);
    target.llSearchRoot = Utils.findRequiredViewAsType(source, R.id.ll_search_root, "field 'llSearchRoot'", LinearLayout.class);
    target.bannerHeadlines = Utils.findRequiredViewAsType(source, R.id.rv_headlines, "field 'bannerHeadlines'", MZBannerView.class);
    target.rvArticleCategory = Utils.findRequiredViewAsType(source, R.id.rv_article_category, "field 'rvArticleCategory'", RecyclerView.class);
    target.srlDiscover = Utils.findRequiredViewAsType(source, R.id.srl_discover, "field 'srlDiscover'", SwipeRefreshLayout.class);
    target.llArticle = Utils.findRequiredViewAsType(source, R.id.ll_article, "field 'llArticle'", LinearLayout.class);
    target.nsvDiscover = Utils.findRequiredViewAsType(source, R.id.nsv_discover, "field 'nsvDiscover'", NestedScrollView.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    // Looked up as a plain View with no cast, so any view class placed under this id in the layout
    // is accepted.
    target.llSearchBar = Utils.findRequiredView(source, R.id.ll_search_bar_parent, "field 'llSearchBar'");
    // The description names both the field and the method because this one view feeds both; it
    // only shows up in the exception if the lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_product1, "field 'ivProduct1' and method 'onClick'");
    target.ivProduct1 = Utils.castView(view, R.id.iv_product1, "field 'ivProduct1'", ImageView.class);
    // Saved before the listener is set so unbind can still reach this view after it has nulled the
    // fragment's field.
    ivProduct1View = view;
    // Butterknife's debouncing listener ignores further clicks, on this or any other debounced
    // view, until a re-enable step it posts to the main thread has run, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick with the clicked view, so the fragment has to tell
        // the fifteen sources apart by the view it receives, for example by its id.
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
    target.iivSearchCollapse = Utils.findRequiredViewAsType(source, R.id.iiv_search_collapse, "field 'iivSearchCollapse'", IconicsImageView.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.loadPageView, "field 'loadPageView'", LoadPageView.class);
    target.ivTopic1 = Utils.findRequiredViewAsType(source, R.id.iv_topic_1, "field 'ivTopic1'", ImageView.class);
    target.ivTopic2 = Utils.findRequiredViewAsType(source, R.id.iv_topic_2, "field 'ivTopic2'", ImageView.class);
    target.ivTopic3 = Utils.findRequiredViewAsType(source, R.id.iv_topic_3, "field 'ivTopic3'", ImageView.class);
    target.ivTopic4 = Utils.findRequiredViewAsType(source, R.id.iv_topic_4, "field 'ivTopic4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_internal, "field 'llInternal' and method 'onClick'");
    target.llInternal = Utils.castView(view, R.id.ll_internal, "field 'llInternal'", LinearLayout.class);
    llInternalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.etvSearch, "field 'etvSearch' and method 'onClick'");
    target.etvSearch = Utils.castView(view, R.id.etvSearch, "field 'etvSearch'", EditText.class);
    etvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iiv_classify, "field 'iivclassify' and method 'onClick'");
    target.iivclassify = Utils.castView(view, R.id.iiv_classify, "field 'iivclassify'", IconicsImageView.class);
    iivclassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_edit, "field 'cvEdit' and method 'onClick'");
    target.cvEdit = Utils.castView(view, R.id.cv_edit, "field 'cvEdit'", CardView.class);
    cvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    // From here on the views have no fragment field: only this binding holds them, and only their
    // clicks reach the fragment.
    view = Utils.findRequiredView(source, R.id.ll_sales_collection, "method 'onClick'");
    llSalesCollectionView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_all_topic, "method 'onClick'");
    llAllTopicView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_h5_case, "method 'onClick'");
    llH5CaseView = view;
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
    view = Utils.findRequiredView(source, R.id.iiv_search_zip, "method 'onClick'");
    iivSearchZipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reload_view, "method 'onClick'");
    llReloadViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up; a second call throws instead of doing nothing.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first while the rest of the method still
    // reaches the fragment.
    DiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the check above trips on every later call.
    this.target = null;

    // Nulling the fragment's fields stops the fragment from keeping the old view tree reachable;
    // fragment code that reads these fields after unbind sees null.
    target.bannerView = null;
    target.llSearchRoot = null;
    target.bannerHeadlines = null;
    target.rvArticleCategory = null;
    target.srlDiscover = null;
    target.llArticle = null;
    target.nsvDiscover = null;
    target.tvMainTitle = null;
    target.llSearchBar = null;
    target.ivProduct1 = null;
    target.ivProduct2 = null;
    target.ivProduct3 = null;
    target.iivSearchCollapse = null;
    target.loadPageView = null;
    target.ivTopic1 = null;
    target.ivTopic2 = null;
    target.ivTopic3 = null;
    target.ivTopic4 = null;
    target.llInternal = null;
    target.llTopic = null;
    target.etvSearch = null;
    target.iivclassify = null;
    target.cvEdit = null;
    target.rvArticle = null;

    // Each anonymous listener captured target, so detaching it stops a view that outlives this
    // binding from holding the fragment; the stored reference is then dropped too.
    ivProduct1View.setOnClickListener(null);
    ivProduct1View = null;
    ivProduct2View.setOnClickListener(null);
    ivProduct2View = null;
    ivProduct3View.setOnClickListener(null);
    ivProduct3View = null;
    llInternalView.setOnClickListener(null);
    llInternalView = null;
    etvSearchView.setOnClickListener(null);
    etvSearchView = null;
    iivclassifyView.setOnClickListener(null);
    iivclassifyView = null;
    cvEditView.setOnClickListener(null);
    cvEditView = null;
    llSalesCollectionView.setOnClickListener(null);
    llSalesCollectionView = null;
    llAllArticleView.setOnClickListener(null);
    llAllArticleView = null;
    llAllTopicView.setOnClickListener(null);
    llAllTopicView = null;
    llAllProductsView.setOnClickListener(null);
    llAllProductsView = null;
    llH5CaseView.setOnClickListener(null);
    llH5CaseView = null;
    llAdReappearView.setOnClickListener(null);
    llAdReappearView = null;
    iivSearchZipView.setOnClickListener(null);
    iivSearchZipView = null;
    llReloadViewView.setOnClickListener(null);
    llReloadViewView = null;
  }
}
