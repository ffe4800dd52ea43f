/*
 * Fills a CoursePurchasedActivity's injected fields from three providers: the presenter, the list
 * adapter and the course list. Each injectMembers call takes one value from every provider. The
 * presenter goes through the base activity's injector, and the other two are written straight into
 * the activity's package-visible fields by the static helpers. The static create method only wraps
 * the constructor.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.presenter.CoursePurchasedPresenter;
import com.weibo.wbalk.mvp.ui.adapter.CoursePurchasedAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CoursePurchasedActivity_MembersInjector implements MembersInjector<CoursePurchasedActivity> {
  private final Provider<CoursePurchasedPresenter> mPresenterProvider;

  private final Provider<CoursePurchasedAdapter> coursePurchasedAdapterProvider;

  private final Provider<List<Course>> courseListProvider;

  public CoursePurchasedActivity_MembersInjector(
      Provider<CoursePurchasedPresenter> mPresenterProvider,
      Provider<CoursePurchasedAdapter> coursePurchasedAdapterProvider,
      Provider<List<Course>> courseListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.coursePurchasedAdapterProvider = coursePurchasedAdapterProvider;
    this.courseListProvider = courseListProvider;
  }

  public static MembersInjector<CoursePurchasedActivity> create(
      Provider<CoursePurchasedPresenter> mPresenterProvider,
      Provider<CoursePurchasedAdapter> coursePurchasedAdapterProvider,
      Provider<List<Course>> courseListProvider) {
    return new CoursePurchasedActivity_MembersInjector(mPresenterProvider, coursePurchasedAdapterProvider, courseListProvider);
  }

  @Override
  public void injectMembers(CoursePurchasedActivity instance) {
    // The presenter is set first, then the adapter, then the list; each provider's get() is called
    // once per injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCoursePurchasedAdapter(instance, coursePurchasedAdapterProvider.get());
    injectCourseList(instance, courseListProvider.get());
  }

  /**
   * Static, so it can also be called without an injector instance; it writes the field directly
   * with no null check.
   */
  public static void injectCoursePurchasedAdapter(CoursePurchasedActivity instance,
      CoursePurchasedAdapter coursePurchasedAdapter) {
    instance.coursePurchasedAdapter = coursePurchasedAdapter;
  }

  public static void injectCourseList(CoursePurchasedActivity instance,
      List<Course> courseList) {
    instance.courseList = courseList;
  }
}
