/*
 * Butter Knife binding for the college list screen. The constructor looks up each required view
 * under a root view and stores it in the activity's fields. It sends clicks on the back and exam
 * rows to the activity's single onclick method. unbind clears those fields and the two listeners,
 * and may run only once per binding.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.LoadPageView;

public class CollegeListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already cleared.
   */
  private CollegeListActivity target;

  /**
   * The clickable row views are kept here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View rlBackView;

  private View rlExamView;

  public CollegeListActivity_ViewBinding(CollegeListActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CollegeListActivity_ViewBinding(final CollegeListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onclick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops rapid repeat taps. Both rows forward the clicked view to the
    // same target.onclick, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_exam, "field 'rlExam' and method 'onclick'");
    target.rlExam = Utils.castView(view, R.id.rl_exam, "field 'rlExam'", RelativeLayout.class);
    rlExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_course, "field 'tabLayout'", TabLayout.class);
    target.vpCourse = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vpCourse'", ViewPager.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadPageView'", LoadPageView.class);
  }

  @Override
  public void unbind() {
    CollegeListActivity target = this.target;
    // A second unbind fails here instead of silently nulling an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.rlExam = null;
    target.tabLayout = null;
    target.vpCourse = null;
    target.loadPageView = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold it.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlExamView.setOnClickListener(null);
    rlExamView = null;
  }
}
