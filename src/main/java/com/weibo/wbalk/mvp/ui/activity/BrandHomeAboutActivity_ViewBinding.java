/*
 * Binds BrandHomeAboutActivity's RecyclerView, toolbar title and loading view to its fields, and
 * routes clicks on the loading view to the activity's onClick. The constructor performs every
 * lookup up front. unbind undoes them, clearing the fields and the click listener so the views
 * stop referring back to the activity.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.LoadPageView;

public class BrandHomeAboutActivity_ViewBinding implements Unbinder {
  private BrandHomeAboutActivity target;

  private View clickableView;

  public BrandHomeAboutActivity_ViewBinding(BrandHomeAboutActivity target) {
    // When only the activity is given, views are looked up under the window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BrandHomeAboutActivity_ViewBinding(final BrandHomeAboutActivity target, View source) {
    this.target = target;

    target.rvAboutBrand = Utils.findRequiredViewAsType(source, R.id.rv_about_brand, "field 'rvAboutBrand'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The loading view is found once and serves both as the field and as the click source. The
    // debouncing listener drops taps that arrive in quick succession.
    View view = Utils.findRequiredView(source, R.id.loadPageView, "field 'loadPageView' and method 'onClick'");
    target.loadPageView = Utils.castView(view, R.id.loadPageView, "field 'loadPageView'", LoadPageView.class);
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BrandHomeAboutActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAboutBrand = null;
    target.toolbarTitle = null;
    target.loadPageView = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
