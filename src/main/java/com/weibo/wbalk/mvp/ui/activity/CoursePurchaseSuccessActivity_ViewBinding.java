/*
 * Binds CoursePurchaseSuccessActivity's title, tvGold and llGold fields to its layout and sends
 * clicks on bt_course and bt_share to the activity's onClick. The two buttons have no activity
 * field, so their views are kept here for unbind. unbind nulls the fields, removes both listeners,
 * and throws if called a second time.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;

public class CoursePurchaseSuccessActivity_ViewBinding implements Unbinder {
  private CoursePurchaseSuccessActivity target;

  private View btCourseView;

  private View btShareView;

  public CoursePurchaseSuccessActivity_ViewBinding(CoursePurchaseSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoursePurchaseSuccessActivity_ViewBinding(final CoursePurchaseSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // title is looked up by numeric id. Like every lookup here, it throws if that view is missing.
    target.title = Utils.findRequiredViewAsType(source, 2131363185, "field 'title'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.llGold = Utils.findRequiredView(source, R.id.ll_gold, "field 'llGold'");
    // bt_course and bt_share share one handler, so the activity's onClick switches on the view id.
    view = Utils.findRequiredView(source, R.id.bt_course, "method 'onClick'");
    btCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share, "method 'onClick'");
    btShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoursePurchaseSuccessActivity target = this.target;
    // Reading the target into a local first lets a repeated unbind be detected and still lets the
    // nulling below reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvGold = null;
    target.llGold = null;

    // Listeners come off the stored button views, since the activity never held references to
    // them.
    btCourseView.setOnClickListener(null);
    btCourseView = null;
    btShareView.setOnClickListener(null);
    btShareView = null;
  }
}
