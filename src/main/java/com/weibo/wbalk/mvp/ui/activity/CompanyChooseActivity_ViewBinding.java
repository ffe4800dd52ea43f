/*
 * Butter Knife binding for the company choice screen. It finds the header, the grid and the skip
 * view under a root view and stores them in the activity's fields. unbind nulls them once, and a
 * second call throws. No listeners are set here; the activity attaches its own in initData.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;

public class CompanyChooseActivity_ViewBinding implements Unbinder {
  private CompanyChooseActivity target;

  public CompanyChooseActivity_ViewBinding(CompanyChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyChooseActivity_ViewBinding(CompanyChooseActivity target, View source) {
    this.target = target;

    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.rvInfo2 = Utils.findRequiredViewAsType(source, R.id.rv_info2, "field 'rvInfo2'", RecyclerView.class);
    // The skip view is kept as a plain View, so the layout may use any widget type for it.
    target.tvSkip = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip'");
  }

  @Override
  public void unbind() {
    CompanyChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHeader = null;
    target.rvInfo2 = null;
    target.tvSkip = null;
  }
}
