/*
 * Binds RankListActivity's view fields by id from a root view and routes the back button's clicks
 * to onclick. unbind clears every field and the listener.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.RankListBgView;

public class RankListActivity_ViewBinding implements Unbinder {
  private RankListActivity target;

  private View rlBackView;

  @UiThread
  public RankListActivity_ViewBinding(RankListActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankListActivity_ViewBinding(final RankListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onclick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Kept so unbind can detach the listener after the target's field is cleared.
    rlBackView = view;
    // The debouncing listener drops a click that arrives before the previous one is reset on the
    // main thread, so a quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.load_page_view, "field 'loadPageView'", LoadPageView.class);
    target.ivRankListBg = Utils.findRequiredViewAsType(source, R.id.iv_rank_list_bg, "field 'ivRankListBg'", RankListBgView.class);
    target.tvRankListIcon = Utils.findRequiredViewAsType(source, R.id.tv_rank_list_icon, "field 'tvRankListIcon'", TextView.class);
    target.cvRankListIcon = Utils.findRequiredViewAsType(source, R.id.cv_rank_list_icon, "field 'cvRankListIcon'", CardView.class);
    target.tvRankListTitle = Utils.findRequiredViewAsType(source, R.id.tv_rank_list_title, "field 'tvRankListTitle'", TextView.class);
    target.rvRankList = Utils.findRequiredViewAsType(source, R.id.rv_rank_list, "field 'rvRankList'", RecyclerView.class);
    // bgToolbar is declared as a plain View, so no cast is needed.
    target.bgToolbar = Utils.findRequiredView(source, R.id.bg_toolbar, "field 'bgToolbar'");
    target.nsvRankList = Utils.findRequiredViewAsType(source, R.id.nsv_rank_list, "field 'nsvRankList'", NestedScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.loadPageView = null;
    target.ivRankListBg = null;
    target.tvRankListIcon = null;
    target.cvRankListIcon = null;
    target.tvRankListTitle = null;
    target.rvRankList = null;
    target.bgToolbar = null;
    target.nsvRankList = null;
    target.tvTitle = null;

    // Removing the listener stops the back view from keeping a reference to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
