/*
 * ButterKnife binder for OfflineCacheUnknownFileActivity. It binds the file-name TextView and
 * connects the back button, the more button and the open button to the activity's single onClick
 * method, each through a DebouncingOnClickListener. Each clickable view is kept in its own field
 * so that unbind can detach its listener. unbind then clears those fields, and calling it a second
 * time throws.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;

public class OfflineCacheUnknownFileActivity_ViewBinding implements Unbinder {
  private OfflineCacheUnknownFileActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners set in the constructor.
   */
  private View view2131362823;

  private View view2131362874;

  private View view2131361934;

  public OfflineCacheUnknownFileActivity_ViewBinding(OfflineCacheUnknownFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous listeners can call target.onClick. All three listeners
   * route to that one method, which switches on the view id.
   */
  public OfflineCacheUnknownFileActivity_ViewBinding(final OfflineCacheUnknownFileActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvUnkonwnFilename = Utils.findRequiredViewAsType(source, R.id.tv_unkonwn_filename, "field 'tvUnkonwnFilename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131362823 = view;
    // The debouncing listener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "method 'onClick'");
    view2131362874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_file, "method 'onClick'");
    view2131361934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfflineCacheUnknownFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnkonwnFilename = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity after unbinding.
    view2131362823.setOnClickListener(null);
    view2131362823 = null;
    view2131362874.setOnClickListener(null);
    view2131362874 = null;
    view2131361934.setOnClickListener(null);
    view2131361934 = null;
  }
}
