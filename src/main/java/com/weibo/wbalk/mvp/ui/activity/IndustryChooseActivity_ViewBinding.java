/*
 * Looks up seven views of the industry chooser layout by id and assigns them to
 * IndustryChooseActivity's fields, and unbind clears those fields. No listeners are attached here;
 * the activity sets its own click handling in initData and initRecyclerView. Each lookup is
 * required and throws if its id is missing, so the layout must contain all seven views.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;

public class IndustryChooseActivity_ViewBinding implements Unbinder {
  private IndustryChooseActivity target;

  public IndustryChooseActivity_ViewBinding(IndustryChooseActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IndustryChooseActivity_ViewBinding(IndustryChooseActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_first_choose, "field 'mRecyclerView'", RecyclerView.class);
    target.titleText = Utils.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", Button.class);
    target.tvNoSelected = Utils.findRequiredViewAsType(source, R.id.tv_no_selected, "field 'tvNoSelected'", TextView.class);
    target.mRecyclerViewSelected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'mRecyclerViewSelected'", RecyclerView.class);
    target.close = Utils.findRequiredView(source, R.id.iv_close, "field 'close'");
    target.tvSelectMore = Utils.findRequiredView(source, R.id.tv_select_more, "field 'tvSelectMore'");
  }

  @Override
  public void unbind() {
    IndustryChooseActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.titleText = null;
    target.commit = null;
    target.tvNoSelected = null;
    target.mRecyclerViewSelected = null;
    target.close = null;
    target.tvSelectMore = null;
  }
}
