/*
 * Binds the guide screen's skip text, banner and start button to a GuidePageActivity's fields, and
 * sends taps on the skip text and the start button to the activity's onClick(View). The
 * one-argument constructor searches the window's decor view; the two-argument one takes any root
 * view. Each lookup goes by id and throws, naming the field, if the view is missing or has another
 * type. The two clickable views are kept in fields so that unbind can detach their listeners, and
 * unbind may run only once.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.banner.MZBannerView;

public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  private View tvSkipView;

  private View btnStartView;

  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuidePageActivity_ViewBinding(final GuidePageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    // Both views share target.onClick, so the activity tells skip from start by the view passed
    // in; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bannerGuide = Utils.findRequiredViewAsType(source, R.id.banner_guide, "field 'bannerGuide'", MZBannerView.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClick'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuidePageActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkip = null;
    target.bannerGuide = null;
    target.btnStart = null;

    // Removing the listeners frees the views from the anonymous listeners, which hold the
    // activity.
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
