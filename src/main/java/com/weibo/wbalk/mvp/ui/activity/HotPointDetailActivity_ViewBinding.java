/*
 * Connects the hot point detail layout to fields of HotPointDetailActivity and sends clicks on
 * eight views to the activity's single click method. The constructor finds each view by id under
 * the source view, casts it where the field needs a specific type, keeps each clickable view in a
 * private field and attaches a debouncing listener to it. unbind reverses this: it nulls the
 * activity's fields and detaches every listener. Every lookup is required, so the layout must
 * already be in place when the binding is built, and unbind may run only once.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsImageView;
import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.LoadPageView;

public class HotPointDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private HotPointDetailActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners, including the three share
   * rows that have no field on the activity.
   */
  private View backView;

  private View iivShareView;

  private View tvSubmitView;

  private View ivShareView;

  private View ivDownloadView;

  private View rlShareWeiboView;

  private View rlShareWechatView;

  private View rlShareMemoryView;

  public HotPointDetailActivity_ViewBinding(HotPointDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HotPointDetailActivity_ViewBinding(final HotPointDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and puts the description string in the
    // error; naming both the field and the method makes that message specific.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'click'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", IconicsImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same click method, which must tell the views apart by the
        // view passed in as p0.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iiv_share, "field 'iivShare' and method 'click'");
    target.iivShare = Utils.castView(view, R.id.iiv_share, "field 'iivShare'", IconicsImageView.class);
    iivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These views are looked up and cast in one step and get no listener.
    target.vsAppbar = Utils.findRequiredViewAsType(source, R.id.vs_app_bar, "field 'vsAppbar'", ViewStub.class);
    target.vsFile = Utils.findRequiredViewAsType(source, R.id.vs_file, "field 'vsFile'", ViewStub.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.release_time, "field 'tvReleaseTime'", TextView.class);
    target.flBody = Utils.findRequiredViewAsType(source, R.id.fl_body, "field 'flBody'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'click'");
    // tvSubmit, ivShare and ivDownload are stored as plain View, so no cast is checked for them.
    target.tvSubmit = view;
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'click'");
    target.ivShare = view;
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'click'");
    target.ivDownload = view;
    ivDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llShare = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.huava_loading_page, "field 'loadPageView'", LoadPageView.class);
    // The description names only the method: this row has no field on the activity, so the private
    // field is its only reference here.
    view = Utils.findRequiredView(source, R.id.rl_share_weibo, "method 'click'");
    rlShareWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_wechat, "method 'click'");
    rlShareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_memory, "method 'click'");
    rlShareMemoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotPointDetailActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so any later unbind hits the check above.
    this.target = null;

    target.back = null;
    target.iivShare = null;
    target.vsAppbar = null;
    target.vsFile = null;
    target.tvTitle = null;
    target.tvDuration = null;
    target.tvReleaseTime = null;
    target.flBody = null;
    target.tvSubmit = null;
    target.llBottom = null;
    target.ivShare = null;
    target.ivDownload = null;
    target.llShare = null;
    target.loadPageView = null;

    // Removing the listeners matters because each anonymous listener holds the activity, which
    // would otherwise stay reachable from these views.
    backView.setOnClickListener(null);
    backView = null;
    iivShareView.setOnClickListener(null);
    iivShareView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
    rlShareWeiboView.setOnClickListener(null);
    rlShareWeiboView = null;
    rlShareWechatView.setOnClickListener(null);
    rlShareWechatView = null;
    rlShareMemoryView.setOnClickListener(null);
    rlShareMemoryView = null;
  }
}
