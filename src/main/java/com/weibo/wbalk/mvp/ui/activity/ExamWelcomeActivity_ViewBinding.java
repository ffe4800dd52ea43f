/*
 * Binds ExamWelcomeActivity. Five text views become activity fields, and tv_footer and
 * iv_change_name forward clicks to the activity's onClick through debouncing listeners. tv_footer
 * is both a field and a click target, while iv_change_name is only a click target, held here for
 * unbind.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.weibo.wbalk.R;

public class ExamWelcomeActivity_ViewBinding implements Unbinder {
  private ExamWelcomeActivity target;

  private View tvFooterView;

  private View ivChangeNameView;

  public ExamWelcomeActivity_ViewBinding(ExamWelcomeActivity target) {
    // The decor view is used as root, so the content view must be set before construction.
    this(target, target.getWindow().getDecorView());
  }

  public ExamWelcomeActivity_ViewBinding(final ExamWelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the tvFooter field and its listener; castView makes sure the view is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.tv_footer, "field 'tvFooter' and method 'onClick'");
    target.tvFooter = Utils.castView(view, R.id.tv_footer, "field 'tvFooter'", TextView.class);
    tvFooterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // iv_change_name has no activity field, so ivChangeNameView is the only reference kept for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.iv_change_name, "method 'onClick'");
    ivChangeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamWelcomeActivity target = this.target;
    // A repeat unbind fails here with a clear message rather than a NullPointerException on the
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTitle = null;
    target.tvFooter = null;
    target.tvTime = null;
    target.tvScore = null;

    // Listener removal goes through this class's own references, so it still works after
    // target.tvFooter was nulled just above.
    tvFooterView.setOnClickListener(null);
    tvFooterView = null;
    ivChangeNameView.setOnClickListener(null);
    ivChangeNameView = null;
  }
}
