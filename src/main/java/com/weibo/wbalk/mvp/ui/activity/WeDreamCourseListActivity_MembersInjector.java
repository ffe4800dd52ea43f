/*
 * Fills a WeDreamCourseListActivity with its presenter, course adapter and course list. These are
 * fetched from three providers in that order each time injectMembers runs. The presenter goes
 * through the base activity's injector, and the adapter and list are assigned by the static
 * helpers here, which can also set one field alone.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse;
import com.weibo.wbalk.mvp.presenter.WeDreamCourseListPresenter;
import com.weibo.wbalk.mvp.ui.adapter.WeDreamCourseAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class WeDreamCourseListActivity_MembersInjector implements MembersInjector<WeDreamCourseListActivity> {
  private final Provider<WeDreamCourseListPresenter> mPresenterProvider;

  private final Provider<WeDreamCourseAdapter> courseAdapterProvider;

  private final Provider<List<WeDreamCourse>> courseListProvider;

  public WeDreamCourseListActivity_MembersInjector(
      Provider<WeDreamCourseListPresenter> mPresenterProvider,
      Provider<WeDreamCourseAdapter> courseAdapterProvider,
      Provider<List<WeDreamCourse>> courseListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.courseAdapterProvider = courseAdapterProvider;
    this.courseListProvider = courseListProvider;
  }

  /**
   * Static factory matching the constructor, taking the providers in the same order.
   */
  public static MembersInjector<WeDreamCourseListActivity> create(
      Provider<WeDreamCourseListPresenter> mPresenterProvider,
      Provider<WeDreamCourseAdapter> courseAdapterProvider,
      Provider<List<WeDreamCourse>> courseListProvider) {
    return new WeDreamCourseListActivity_MembersInjector(mPresenterProvider, courseAdapterProvider, courseListProvider);
  }

  @Override
  public void injectMembers(WeDreamCourseListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCourseAdapter(instance, courseAdapterProvider.get());
    // The list is injected separately from the adapter. Whether the adapter works on this same
    // list object depends on how the providers are bound, not on this class.
    injectCourseList(instance, courseListProvider.get());
  }

  public static void injectCourseAdapter(WeDreamCourseListActivity instance,
      WeDreamCourseAdapter courseAdapter) {
    instance.courseAdapter = courseAdapter;
  }

  public static void injectCourseList(WeDreamCourseListActivity instance,
      List<WeDreamCourse> courseList) {
    instance.courseList = courseList;
  }
}
