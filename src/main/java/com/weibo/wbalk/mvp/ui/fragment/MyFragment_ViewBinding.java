/*
 * Wires MyFragment's layout to the fragment. The constructor looks up every listed id in source
 * and writes the display views into the fragment's fields. It keeps the clickable views in fields
 * of its own, each with a debouncing listener that forwards to the single target.onClick. unbind()
 * reverses this: it nulls the fragment's view fields, then detaches every listener and drops the
 * kept views.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.HorizontalSpringScrollView;
import com.weibo.wbalk.widget.LoadPageView;

/**
 * Binds MyFragment's views to its fields and routes clicks on its entries to target.onClick.
 * unbind() releases them once.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, because unbind() needs them
   * to remove their listeners; most of them have no field on the fragment at all.
   */
  private View tvMyDownloadAllView;

  private View llOfflineCacheView;

  private View rlSettingView;

  private View rlAuthorityView;

  private View rlMessageView;

  private View llPointView;

  private View llMyCenterView;

  private View llInviteFriendView;

  private View ivDownloadArrowView;

  private View llCollectView;

  private View llEcashView;

  private View llCoursesView;

  private View llIndustryFocusView;

  private View btnGetPointView;

  private View llTelephoneCounselingView;

  private View llPraiseView;

  /**
   * source is the root view searched for ids. Every lookup below is required, so a layout missing
   * any of these ids makes this constructor throw instead of leaving a null field.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value matters only until the next lookup
    // replaces it.
    View view;
    // The quoted text only names the field in the error raised when the id is missing or the view
    // is not an ImageView.
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    // Looked up once and then cast, because this view is both a field on the fragment and a click
    // target; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_my_download_all, "field 'tvMyDownloadAll' and method 'onClick'");
    target.tvMyDownloadAll = Utils.castView(view, R.id.tv_my_download_all, "field 'tvMyDownloadAll'", TextView.class);
    tvMyDownloadAllView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // click's re-enable post has run on the main thread. That flag is shared by all such
    // listeners, so two entries tapped in the same frame yield only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen entries call the same onClick, so the fragment must branch on the id of p0.
        target.onClick(p0);
      }
    });
    // tvMyDownload and tvMyDownloadMore are display fields only; the clickable download entries
    // are tvMyDownloadAll and ivDownloadArrow.
    target.tvMyDownload = Utils.findRequiredViewAsType(source, R.id.tv_my_download, "field 'tvMyDownload'", TextView.class);
    target.tvMyDownloadMore = Utils.findRequiredViewAsType(source, R.id.tv_my_download_more, "field 'tvMyDownloadMore'", TextView.class);
    target.rvMyDownload = Utils.findRequiredViewAsType(source, R.id.rv_my_download, "field 'rvMyDownload'", RecyclerView.class);
    target.hsMyDownload = Utils.findRequiredViewAsType(source, R.id.hs_my_download, "field 'hsMyDownload'", HorizontalSpringScrollView.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.loadPageView, "field 'loadPageView'", LoadPageView.class);
    target.ivAuthority = Utils.findRequiredViewAsType(source, R.id.iv_authority, "field 'ivAuthority'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.rlTopBg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'rlTopBg'", RelativeLayout.class);
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    target.rlTopToolbar = Utils.findRequiredViewAsType(source, R.id.rl_top_toolbar, "field 'rlTopToolbar'", RelativeLayout.class);
    target.tvUserNameTop = Utils.findRequiredViewAsType(source, R.id.tv_user_name_top, "field 'tvUserNameTop'", TextView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    // Assigned with no cast, so the fragment's llOfflineCache field is typed as a plain View or
    // wider.
    view = Utils.findRequiredView(source, R.id.ll_offline_cache, "field 'llOfflineCache' and method 'onClick'");
    target.llOfflineCache = view;
    llOfflineCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCacheCount = Utils.findRequiredViewAsType(source, R.id.tv_cache_count, "field 'tvCacheCount'", TextView.class);
    target.tvEcash = Utils.findRequiredViewAsType(source, R.id.tv_ecash, "field 'tvEcash'", TextView.class);
    // From here on, each entry is a click target only: the fragment gets no field for it, and this
    // class's own field is the only reference unbind() will use.
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_authority, "method 'onClick'");
    rlAuthorityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onClick'");
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point, "method 'onClick'");
    llPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_center, "method 'onClick'");
    llMyCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_friend, "method 'onClick'");
    llInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // An ImageView entry handled like the rows; it is found as a plain View because no field needs
    // its type.
    view = Utils.findRequiredView(source, R.id.iv_download_arrow, "method 'onClick'");
    ivDownloadArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClick'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ecash, "method 'onClick'");
    llEcashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_courses, "method 'onClick'");
    llCoursesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_industry_focus, "method 'onClick'");
    llIndustryFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_point, "method 'onClick'");
    btnGetPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_telephone_counseling, "method 'onClick'");
    llTelephoneCounselingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_praise, "method 'onClick'");
    llPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Copies target into a local before clearing the field, so the rest of the method still has it
   * while a second call sees null and throws.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets its views be collected even while the fragment
    // object itself lives on.
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvPoint = null;
    target.tvLike = null;
    target.tvCollect = null;
    target.tvMyDownloadAll = null;
    target.tvMyDownload = null;
    target.tvMyDownloadMore = null;
    target.rvMyDownload = null;
    target.hsMyDownload = null;
    target.loadPageView = null;
    target.ivAuthority = null;
    target.tvCount = null;
    target.tvIndustry = null;
    target.flRoot = null;
    target.rlToolbar = null;
    target.rlTopBg = null;
    target.rlUserInfo = null;
    target.rlTopToolbar = null;
    target.tvUserNameTop = null;
    target.svContent = null;
    // Cleared like the other fields even though it is also a click target; its listener is removed
    // below through llOfflineCacheView.
    target.llOfflineCache = null;
    target.tvCacheCount = null;
    target.tvEcash = null;

    // Each listener is an inner class holding target, so removing it breaks the path from the
    // views back to the fragment; the kept view field is then dropped too.
    tvMyDownloadAllView.setOnClickListener(null);
    tvMyDownloadAllView = null;
    llOfflineCacheView.setOnClickListener(null);
    llOfflineCacheView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlAuthorityView.setOnClickListener(null);
    rlAuthorityView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    llPointView.setOnClickListener(null);
    llPointView = null;
    llMyCenterView.setOnClickListener(null);
    llMyCenterView = null;
    llInviteFriendView.setOnClickListener(null);
    llInviteFriendView = null;
    ivDownloadArrowView.setOnClickListener(null);
    ivDownloadArrowView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llEcashView.setOnClickListener(null);
    llEcashView = null;
    llCoursesView.setOnClickListener(null);
    llCoursesView = null;
    llIndustryFocusView.setOnClickListener(null);
    llIndustryFocusView = null;
    btnGetPointView.setOnClickListener(null);
    btnGetPointView = null;
    llTelephoneCounselingView.setOnClickListener(null);
    llTelephoneCounselingView = null;
    // llPraiseView is the last kept view, so after this line every field of this class is null.
    llPraiseView.setOnClickListener(null);
    llPraiseView = null;
  }
}
