/*
 * Looks up each view of an InteractiveUserPortraitFragment layout by id under the given root and
 * stores it in the matching fragment field, then undoes that in unbind. The constructor does every
 * lookup in one pass, and each required lookup fails with a message naming the field if its id is
 * missing. The login row also gets a debouncing click listener that forwards to the fragment's
 * onClick. unbind may run once after construction: it nulls every field the constructor set and
 * detaches the listener, and a second call throws.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.weibo.wbalk.R;

public class InteractiveUserPortraitFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private InteractiveUserPortraitFragment target;

  /**
   * Kept apart from the fragment field so unbind can still reach the view and remove its listener
   * after that field is nulled.
   */
  private View llModuleLoginView;

  public InteractiveUserPortraitFragment_ViewBinding(final InteractiveUserPortraitFragment target,
      View source) {
    this.target = target;

    // Holds a view that needs both a typed field and a click listener, so it is looked up only
    // once.
    View view;
    target.rvUserInfo = Utils.findRequiredViewAsType(source, R.id.rv_user_info, "field 'rvUserInfo'", RecyclerView.class);
    target.dividerSex = Utils.findRequiredView(source, R.id.divider_sex, "field 'dividerSex'");
    target.tvSubtitleSex = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_sex, "field 'tvSubtitleSex'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.dividerAge = Utils.findRequiredView(source, R.id.divider_age, "field 'dividerAge'");
    target.tvSubtitleAge = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_age, "field 'tvSubtitleAge'", TextView.class);
    target.bcAge = Utils.findRequiredViewAsType(source, R.id.bc_age_range, "field 'bcAge'", BarChart.class);
    target.dividerInterest = Utils.findRequiredView(source, R.id.divider_interest, "field 'dividerInterest'");
    target.tvSubtitleInterest = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_interest, "field 'tvSubtitleInterest'", TextView.class);
    target.hbcInterest = Utils.findRequiredViewAsType(source, R.id.hbc_interest_range, "field 'hbcInterest'", HorizontalBarChart.class);
    target.dividerCity = Utils.findRequiredView(source, R.id.divider_city, "field 'dividerCity'");
    target.tvSubtitleCity = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_city, "field 'tvSubtitleCity'", TextView.class);
    target.bcCity = Utils.findRequiredViewAsType(source, R.id.bc_city_range, "field 'bcCity'", BarChart.class);
    target.rlUserPortrait = Utils.findRequiredViewAsType(source, R.id.rl_user_portrait, "field 'rlUserPortrait'", RelativeLayout.class);
    // Looked up untyped first, because the same view is cast for the field and also used directly
    // to attach the listener.
    view = Utils.findRequiredView(source, R.id.ll_module_login, "field 'llModuleLogin' and method 'onClick'");
    target.llModuleLogin = Utils.castView(view, R.id.ll_module_login, "field 'llModuleLogin'", LinearLayout.class);
    llModuleLoginView = view;
    // The debouncing base class drops further clicks that arrive in quick succession after the
    // first, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared so the fields can still be nulled through
    // it.
    InteractiveUserPortraitFragment target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUserInfo = null;
    target.dividerSex = null;
    target.tvSubtitleSex = null;
    target.pieChart = null;
    target.dividerAge = null;
    target.tvSubtitleAge = null;
    target.bcAge = null;
    target.dividerInterest = null;
    target.tvSubtitleInterest = null;
    target.hbcInterest = null;
    target.dividerCity = null;
    target.tvSubtitleCity = null;
    target.bcCity = null;
    target.rlUserPortrait = null;
    target.llModuleLogin = null;

    // Removing the listener drops the anonymous class's hold on the fragment through the view, so
    // the view no longer keeps the fragment reachable.
    llModuleLoginView.setOnClickListener(null);
    llModuleLoginView = null;
  }
}
