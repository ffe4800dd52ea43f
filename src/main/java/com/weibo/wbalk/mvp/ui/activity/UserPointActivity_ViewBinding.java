/*
 * Binds UserPointActivity's eight view fields to views found by id under a source view, and clears
 * them again on unbind. No listeners are attached here, because the activity sets its own click
 * and scroll handlers in initData, which needs these fields filled first. Every lookup is
 * required, so a layout missing any of these ids fails at bind time rather than later with a null
 * field.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.LoadPageView;

public class UserPointActivity_ViewBinding implements Unbinder {
  private UserPointActivity target;

  @UiThread
  public UserPointActivity_ViewBinding(UserPointActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPointActivity_ViewBinding(UserPointActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.loadPageView, "field 'loadPageView'", LoadPageView.class);
    target.svParent = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'svParent'", NestedScrollView.class);
    // llHeader and rule are bound as plain View, so no cast is made and a view of any type with
    // these ids fits.
    target.llHeader = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.rule = Utils.findRequiredView(source, R.id.rule, "field 'rule'");
    target.rvUserPoint = Utils.findRequiredViewAsType(source, R.id.rv_user_point, "field 'rvUserPoint'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPointActivity target = this.target;
    // Clearing target straight after this check makes every later call throw, so unbind runs once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.loadPageView = null;
    target.svParent = null;
    target.llHeader = null;
    target.title = null;
    target.tvPoint = null;
    target.rule = null;
    target.rvUserPoint = null;
  }
}
