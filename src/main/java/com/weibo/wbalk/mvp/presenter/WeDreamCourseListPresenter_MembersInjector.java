/*
 * Sets three fields on an existing WeDreamCourseListPresenter: courseAdapter, courseList and
 * mRxErrorHandler, each from its own stored provider. injectMembers takes one value per provider
 * and hands it to the matching static method. WeDreamCourseListPresenter_Factory calls the same
 * static methods after constructing a presenter, so both paths share the same assignments.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.WeDreamCourse;
import com.weibo.wbalk.mvp.ui.adapter.WeDreamCourseAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamCourseListPresenter_MembersInjector implements
    MembersInjector<WeDreamCourseListPresenter> {
  private final Provider<WeDreamCourseAdapter> courseAdapterProvider;

  private final Provider<List<WeDreamCourse>> courseListProvider;

  /**
   * Held as a provider, so each injectMembers call does its own get() for the error handler.
   */
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public WeDreamCourseListPresenter_MembersInjector(
      Provider<WeDreamCourseAdapter> courseAdapterProvider,
      Provider<List<WeDreamCourse>> courseListProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.courseAdapterProvider = courseAdapterProvider;
    this.courseListProvider = courseListProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<WeDreamCourseListPresenter> create(
      Provider<WeDreamCourseAdapter> courseAdapterProvider,
      Provider<List<WeDreamCourse>> courseListProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new WeDreamCourseListPresenter_MembersInjector(courseAdapterProvider, courseListProvider, mRxErrorHandlerProvider);
  }

  /**
   * Overwrites all three fields in the fixed order adapter, list, error handler. If a provider
   * throws, the fields after it keep their earlier values.
   */
  @Override
  public void injectMembers(WeDreamCourseListPresenter instance) {
    injectCourseAdapter(instance, courseAdapterProvider.get());
    injectCourseList(instance, courseListProvider.get());
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectCourseAdapter(WeDreamCourseListPresenter instance,
      WeDreamCourseAdapter courseAdapter) {
    instance.courseAdapter = courseAdapter;
  }

  /**
   * Assigns the list reference as given; no copy or null check is done here.
   */
  public static void injectCourseList(WeDreamCourseListPresenter instance,
      List<WeDreamCourse> courseList) {
    instance.courseList = courseList;
  }

  /**
   * Direct write to the presenter field, which must be visible to this class for the assignment to
   * compile.
   */
  public static void injectMRxErrorHandler(WeDreamCourseListPresenter instance,
      RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
