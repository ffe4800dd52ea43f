/*
 * Sets the two injected fields of an already constructed CoursePurchasedPresenter: the adapter and
 * the course list. injectMembers fetches both values from the stored providers. The static inject
 * methods assign a given value directly, and the factory's get() uses these same methods, so both
 * paths set the fields identically.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.ui.adapter.CoursePurchasedAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CoursePurchasedPresenter_MembersInjector
    implements MembersInjector<CoursePurchasedPresenter> {
  private final Provider<CoursePurchasedAdapter> coursePurchasedAdapterProvider;

  private final Provider<List<Course>> courseListProvider;

  public CoursePurchasedPresenter_MembersInjector(
      Provider<CoursePurchasedAdapter> coursePurchasedAdapterProvider,
      Provider<List<Course>> courseListProvider) {
    this.coursePurchasedAdapterProvider = coursePurchasedAdapterProvider;
    this.courseListProvider = courseListProvider;
  }

  public static MembersInjector<CoursePurchasedPresenter> create(
      Provider<CoursePurchasedAdapter> coursePurchasedAdapterProvider,
      Provider<List<Course>> courseListProvider) {
    return new CoursePurchasedPresenter_MembersInjector(
        coursePurchasedAdapterProvider, courseListProvider);
  }

  @Override
  public void injectMembers(CoursePurchasedPresenter instance) {
    // The adapter is set before the list, and each provider is asked once per injection.
    injectCoursePurchasedAdapter(instance, coursePurchasedAdapterProvider.get());
    injectCourseList(instance, courseListProvider.get());
  }

  public static void injectCoursePurchasedAdapter(
      CoursePurchasedPresenter instance, CoursePurchasedAdapter coursePurchasedAdapter) {
    // A plain field assignment: any value already in the field is replaced, and a null argument
    // leaves the field null.
    instance.coursePurchasedAdapter = coursePurchasedAdapter;
  }

  public static void injectCourseList(
      CoursePurchasedPresenter instance, List<Course> courseList) {
    instance.courseList = courseList;
  }
}
