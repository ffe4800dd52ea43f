/*
 * Sets CourseListPresenter's three injected fields, which are the error handler, the course
 * adapter and the course list, on an existing instance. injectMembers takes a fresh value from
 * each provider on every call. The static inject methods assign a given value, and
 * CourseListPresenter_Factory also uses them right after construction.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.ui.adapter.CourseAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CourseListPresenter_MembersInjector implements MembersInjector<CourseListPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<CourseAdapter> courseAdapterProvider;

  private final Provider<List<Course>> courseListProvider;

  public CourseListPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<CourseAdapter> courseAdapterProvider,
      Provider<List<Course>> courseListProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.courseAdapterProvider = courseAdapterProvider;
    this.courseListProvider = courseListProvider;
  }

  public static MembersInjector<CourseListPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<CourseAdapter> courseAdapterProvider,
      Provider<List<Course>> courseListProvider) {
    return new CourseListPresenter_MembersInjector(mRxErrorHandlerProvider, courseAdapterProvider, courseListProvider);
  }

  @Override
  public void injectMembers(CourseListPresenter instance) {
    // Providers are read in field declaration order: handler, adapter, list.
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectCourseAdapter(instance, courseAdapterProvider.get());
    injectCourseList(instance, courseListProvider.get());
  }

  public static void injectMRxErrorHandler(
      CourseListPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  /**
   * Direct field access works because this class is in the presenter's package.
   */
  public static void injectCourseAdapter(
      CourseListPresenter instance, CourseAdapter courseAdapter) {
    instance.courseAdapter = courseAdapter;
  }

  /**
   * Replaces the list reference itself. requestCourseList then clears and refills this instance in
   * place, so the injected list object is what holds the displayed courses.
   */
  public static void injectCourseList(CourseListPresenter instance, List<Course> courseList) {
    instance.courseList = courseList;
  }
}
