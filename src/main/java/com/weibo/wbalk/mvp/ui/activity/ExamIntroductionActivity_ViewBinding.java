/*
 * Wires the views of an ExamIntroductionActivity layout into the activity's fields with
 * ButterKnife and routes clicks on the footer text view to the activity's onClick. The constructor
 * looks up each required view by resource id and fails if one is missing or has the wrong type. It
 * keeps the footer view so that unbind can detach its listener. unbind nulls the activity's fields
 * and the listener, and a second call throws.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;

public class ExamIntroductionActivity_ViewBinding implements Unbinder {
  private ExamIntroductionActivity target;

  private View tvFooterView;

  public ExamIntroductionActivity_ViewBinding(ExamIntroductionActivity target) {
    // This constructor searches the whole window's decor view, so the activity's content view must
    // already be set when the binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public ExamIntroductionActivity_ViewBinding(final ExamIntroductionActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvOriginalCost = Utils.findRequiredViewAsType(source, R.id.tv_original_cost, "field 'tvOriginalCost'", TextView.class);
    target.tvMidCost = Utils.findRequiredViewAsType(source, R.id.tv_mid_cost, "field 'tvMidCost'", TextView.class);
    target.tvMidOriginalCost = Utils.findRequiredViewAsType(source, R.id.tv_mid_original_cost, "field 'tvMidOriginalCost'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvMidAmount = Utils.findRequiredViewAsType(source, R.id.tv_mid_amount, "field 'tvMidAmount'", TextView.class);
    target.tvMidQualify = Utils.findRequiredViewAsType(source, R.id.tv_mid_qualify, "field 'tvMidQualify'", TextView.class);
    // The footer is first found as a plain View, so that one object can hold the click listener
    // and also be cast for the field. The description names both uses, so an error for a missing
    // view covers both.
    View view = Utils.findRequiredView(source, R.id.tv_footer, "field 'tvFooter' and method 'onClick'");
    target.tvFooter = Utils.castView(view, R.id.tv_footer, "field 'tvFooter'", TextView.class);
    tvFooterView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before it re-enables
    // itself, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMidCost = Utils.findRequiredView(source, R.id.ll_mid_cost, "field 'llMidCost'");
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvMidTime = Utils.findRequiredViewAsType(source, R.id.tv_mid_time, "field 'tvMidTime'", TextView.class);
    target.tvRestChance = Utils.findRequiredViewAsType(source, R.id.tv_rest_chance, "field 'tvRestChance'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamIntroductionActivity target = this.target;
    // Clearing target before nulling the fields makes unbind one-shot: a second call fails here
    // and does not touch the released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCost = null;
    target.tvOriginalCost = null;
    target.tvMidCost = null;
    target.tvMidOriginalCost = null;
    target.tvIntro = null;
    target.tvProfit = null;
    target.tvMidAmount = null;
    target.tvMidQualify = null;
    target.tvFooter = null;
    target.llMidCost = null;
    target.ivHeader = null;
    target.tvMidTime = null;
    target.tvRestChance = null;

    tvFooterView.setOnClickListener(null);
    tvFooterView = null;
  }
}
