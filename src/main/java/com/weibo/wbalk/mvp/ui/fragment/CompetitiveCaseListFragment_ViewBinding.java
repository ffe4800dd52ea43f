/*
 * Binds the competitive case list fragment's views from an inflated layout into the fragment's
 * fields, and sends clicks on seven of those views to the fragment's single onClick. The
 * constructor does all the lookups and listener wiring in one pass, and it fails if any required
 * id is missing from the source view. Each view that has a listener is also kept in its own field
 * so that unbind can detach it. The constructor must run before unbind, and unbind works only
 * once: a second call throws IllegalStateException.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class CompetitiveCaseListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CompetitiveCaseListFragment target;

  /**
   * The view2131361793 through view2131362024 fields each hold one clickable view, so unbind can
   * remove its listener without the fragment's fields, which unbind has already cleared.
   */
  private View view2131361793;

  private View view2131361827;

  private View view2131362655;

  private View view2131362303;

  private View view2131362407;

  private View view2131362115;

  private View view2131362024;

  /**
   * Every clickable view uses the same steps: look it up once, cast it into the fragment field,
   * remember it, then attach a debouncing listener that calls target.onClick with the clicked
   * view.
   */
  public CompetitiveCaseListFragment_ViewBinding(final CompetitiveCaseListFragment target,
      View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view in turn; only the per-view fields keep
    // a view past its own step.
    View view;
    target.srlCaselist = Utils.findRequiredViewAsType(source, R.id.srl_caselist, "field 'srlCaselist'", SwipeRefreshLayout.class);
    target.rvCaselist = Utils.findRequiredViewAsType(source, R.id.rv_caselist, "field 'rvCaselist'", RecyclerView.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    // A view that gets a listener is looked up without a type and then cast separately, because
    // the untyped view is also the one stored in the remembered field.
    view = Utils.findRequiredView(source, R.id.ll_order_left, "field 'llOrderLeft' and method 'onClick'");
    target.llOrderLeft = Utils.castView(view, R.id.ll_order_left, "field 'llOrderLeft'", LinearLayout.class);
    // ll_order_left is stored in view2131361827 and ll_filter_right in view2131361793; unbind
    // clears them in the same pairing.
    view2131361827 = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_right, "field 'llFilterRight' and method 'onClick'");
    target.llFilterRight = Utils.castView(view, R.id.ll_filter_right, "field 'llFilterRight'", LinearLayout.class);
    view2131361793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSortLeft = Utils.findRequiredViewAsType(source, R.id.tv_sort_left, "field 'tvSortLeft'", TextView.class);
    target.iivSortLeft = Utils.findRequiredViewAsType(source, R.id.iiv_sort_left, "field 'iivSortLeft'", IconicsImageView.class);
    target.tvFilterRight = Utils.findRequiredViewAsType(source, R.id.tv_filter_right, "field 'tvFilterRight'", TextView.class);
    target.ivFilterRight = Utils.findRequiredViewAsType(source, R.id.iv_filter_right, "field 'ivFilterRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.load_page, "field 'loadPageView' and method 'onClick'");
    target.loadPageView = Utils.castView(view, R.id.load_page, "field 'loadPageView'", LoadPageView.class);
    view2131362655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so the field accepts any view type at layout_search_bar.
    target.llSearchBar = Utils.findRequiredView(source, R.id.layout_search_bar, "field 'llSearchBar'");
    view = Utils.findRequiredView(source, R.id.iv_classify, "field 'ivClassify' and method 'onClick'");
    target.ivClassify = Utils.castView(view, R.id.iv_classify, "field 'ivClassify'", IconicsImageView.class);
    view2131362303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iiv_search_collapse, "field 'iivSearchCollapse' and method 'onClick'");
    target.iivSearchCollapse = Utils.castView(view, R.id.iiv_search_collapse, "field 'iivSearchCollapse'", IconicsImageView.class);
    view2131362407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search field gets a click listener, so a tap on the EditText also reaches onClick.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    view2131362115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.llSearchRoot = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearchRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cv_edit, "field 'cvEdit' and method 'onClick'");
    target.cvEdit = Utils.castView(view, R.id.cv_edit, "field 'cvEdit'", CardView.class);
    view2131362024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields, then detaches every stored listener, so no callback reaches
   * a fragment that has been unbound.
   */
  @Override
  public void unbind() {
    CompetitiveCaseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so the guard above rejects a second call even if
    // this one throws partway through.
    this.target = null;

    target.srlCaselist = null;
    target.rvCaselist = null;
    target.rlFilter = null;
    target.llOrderLeft = null;
    target.llFilterRight = null;
    target.tvSortLeft = null;
    target.iivSortLeft = null;
    target.tvFilterRight = null;
    target.ivFilterRight = null;
    target.loadPageView = null;
    target.llSearchBar = null;
    target.ivClassify = null;
    target.iivSearchCollapse = null;
    target.etSearch = null;
    target.tvMainTitle = null;
    target.llSearchRoot = null;
    target.cvEdit = null;

    // Removing the listener drops the anonymous listener, which holds the fragment, from the view.
    view2131361827.setOnClickListener(null);
    view2131361827 = null;
    view2131361793.setOnClickListener(null);
    view2131361793 = null;
    view2131362655.setOnClickListener(null);
    view2131362655 = null;
    view2131362303.setOnClickListener(null);
    view2131362303 = null;
    view2131362407.setOnClickListener(null);
    view2131362407 = null;
    view2131362115.setOnClickListener(null);
    view2131362115 = null;
    view2131362024.setOnClickListener(null);
    view2131362024 = null;
  }
}
