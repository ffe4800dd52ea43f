/*
 * Connects IndustrySearchActivity's four view fields to views found by id under a root view, and
 * clears them on unbind. The one-argument constructor uses the window's decor view as the root, so
 * the content view must already be set. Each lookup throws, naming the field, if the id is missing
 * or the view has the wrong class.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;

public class IndustrySearchActivity_ViewBinding implements Unbinder {
  private IndustrySearchActivity target;

  public IndustrySearchActivity_ViewBinding(IndustrySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndustrySearchActivity_ViewBinding(IndustrySearchActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_first_choose, "field 'mRecyclerView'", RecyclerView.class);
    target.cancel = Utils.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mEtSearch'", EditText.class);
    target.close = Utils.findRequiredView(source, R.id.close, "field 'close'");
  }

  @Override
  public void unbind() {
    IndustrySearchActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.cancel = null;
    target.mEtSearch = null;
    target.close = null;
  }
}
