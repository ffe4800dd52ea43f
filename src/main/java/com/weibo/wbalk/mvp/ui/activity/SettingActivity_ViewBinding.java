/*
 * Connects SettingActivity's annotated fields and handlers to the views in its layout. The
 * constructor looks up each required view by id, assigns the TextView and SwitchCompat fields, and
 * attaches listeners that call the activity's onClick or onCheckedChanged. unbind reverses all of
 * it. The one-argument constructor searches the window's decor view, so it only finds views once
 * the content view has been set. Views that carry listeners are also kept in private fields so
 * unbind can detach them.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View scRecommendView;

  private View llPushView;

  private View llCacheView;

  private View llAboutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    // The same view backs both the field and the check-change handler, so it is looked up once and
    // then cast separately for each use.
    view = Utils.findRequiredView(source, R.id.sc_recommend, "field 'scRecommend' and method 'onCheckedChanged'");
    target.scRecommend = Utils.castView(view, R.id.sc_recommend, "field 'scRecommend'", SwitchCompat.class);
    scRecommendView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_push, "method 'onClick'");
    llPushView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous click's posted
    // reset has run, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cache, "method 'onClick'");
    llCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Nulling target right after this check makes any second unbind throw instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvCache = null;
    target.tvAbout = null;
    target.scRecommend = null;

    ((CompoundButton) scRecommendView).setOnCheckedChangeListener(null);
    scRecommendView = null;
    llPushView.setOnClickListener(null);
    llPushView = null;
    llCacheView.setOnClickListener(null);
    llCacheView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
  }
}
