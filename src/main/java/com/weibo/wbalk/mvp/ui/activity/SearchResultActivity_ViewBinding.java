/*
 * Connects SearchResultActivity's view fields and click handler to an inflated layout, and later
 * releases them. The constructor looks up each view by id and casts it to the field's type. For
 * the three filter labels and the sort header, it attaches a DebouncingOnClickListener that
 * forwards to target.onClick. unbind reverses this by nulling the fields and removing those four
 * listeners, and it may run only once.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mikepenz.iconics.view.IconicsImageView;
import com.weibo.wbalk.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the bindings as already released.
   */
  private SearchResultActivity target;

  /**
   * The click-wired views are kept so unbind can detach their listeners. The sort header is held
   * only here, since the activity has no field for it.
   */
  private View viewTvFilterBlog;

  private View viewTvFilterPic;

  private View viewTvFilterVideo;

  private View viewLlSortLeft;

  /**
   * Binds against the window's decor view, so the content view must already be set for the
   * required lookups to succeed.
   */
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent or, for the typed
    // variants, the view is of the wrong class. A layout missing any bound view therefore fails at
    // bind time.
    target.llSearchRoot = Utils.findRequiredViewAsType(source, R.id.ll_search_root, "field 'llSearchRoot'", LinearLayout.class);
    target.llSearchEdit = Utils.findRequiredViewAsType(source, R.id.ll_search_edit, "field 'llSearchEdit'", LinearLayout.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'etSearch'", EditText.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'tvTotal'", TextView.class);
    target.cancel = Utils.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.close = Utils.findRequiredView(source, R.id.close, "field 'close'");
    target.rlListHeader = Utils.findRequiredViewAsType(source, R.id.rl_list_header, "field 'rlListHeader'", RelativeLayout.class);
    target.tvSortLeft = Utils.findRequiredViewAsType(source, R.id.tv_sort_left, "field 'tvSortLeft'", TextView.class);
    target.iivSortLeft = Utils.findRequiredViewAsType(source, R.id.iiv_sort_left, "field 'iivSortLeft'", IconicsImageView.class);
    // For click-bound views, the description names both the field and onClick. The view is cast
    // separately, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_filter_blog, "field 'tvFilterBlog' and method 'onClick'");
    target.tvFilterBlog = Utils.castView(view, R.id.tv_filter_blog, "field 'tvFilterBlog'", TextView.class);
    viewTvFilterBlog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_pic, "field 'tvFilterPic' and method 'onClick'");
    target.tvFilterPic = Utils.castView(view, R.id.tv_filter_pic, "field 'tvFilterPic'", TextView.class);
    viewTvFilterPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_video, "field 'tvFilterVideo' and method 'onClick'");
    target.tvFilterVideo = Utils.castView(view, R.id.tv_filter_video, "field 'tvFilterVideo'", TextView.class);
    viewTvFilterVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFilterCreative = Utils.findRequiredViewAsType(source, R.id.ll_filter_creative, "field 'llFilterCreative'", LinearLayout.class);
    // ll_sort_left is bound only for clicks, and onClick tells it apart by its id.
    view = Utils.findRequiredView(source, R.id.ll_sort_left, "method 'onClick'");
    viewLlSortLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind throws instead of running the release twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearchRoot = null;
    target.llSearchEdit = null;
    target.mTabs = null;
    target.mViewPager = null;
    target.etSearch = null;
    target.tvTotal = null;
    target.cancel = null;
    target.close = null;
    target.rlListHeader = null;
    target.tvSortLeft = null;
    target.iivSortLeft = null;
    target.tvFilterBlog = null;
    target.tvFilterPic = null;
    target.tvFilterVideo = null;
    target.llFilterCreative = null;

    // Removing the listeners drops their references to the activity, which they hold through
    // target.
    viewTvFilterBlog.setOnClickListener(null);
    viewTvFilterBlog = null;
    viewTvFilterPic.setOnClickListener(null);
    viewTvFilterPic = null;
    viewTvFilterVideo.setOnClickListener(null);
    viewTvFilterVideo = null;
    viewLlSortLeft.setOnClickListener(null);
    viewLlSortLeft = null;
  }
}
