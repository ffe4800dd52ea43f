/*
 * Builds CourseListPresenter for dependency injection from five providers. The model and view go
 * to the constructor, and the error handler, adapter and course list are then set as fields
 * through CourseListPresenter_MembersInjector. Each get() call constructs a new presenter and asks
 * every provider again, so whether the adapter and list are shared depends on the providers. The
 * static create and newInstance methods offer the same construction without needing an instance of
 * this class, and newInstance skips the field step.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.CourseListContract;
import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.ui.adapter.CourseAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CourseListPresenter_Factory implements Factory<CourseListPresenter> {
  private final Provider<CourseListContract.Model> modelProvider;

  private final Provider<CourseListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<CourseAdapter> courseAdapterProvider;

  private final Provider<List<Course>> courseListProvider;

  public CourseListPresenter_Factory(
      Provider<CourseListContract.Model> modelProvider,
      Provider<CourseListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<CourseAdapter> courseAdapterProvider,
      Provider<List<Course>> courseListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.courseAdapterProvider = courseAdapterProvider;
    this.courseListProvider = courseListProvider;
  }

  @Override
  public CourseListPresenter get() {
    // Fields are injected only after construction, so the constructor cannot use mRxErrorHandler,
    // courseAdapter or courseList. They are set in the order handler, adapter, list.
    CourseListPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    CourseListPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    CourseListPresenter_MembersInjector.injectCourseAdapter(instance, courseAdapterProvider.get());
    CourseListPresenter_MembersInjector.injectCourseList(instance, courseListProvider.get());
    return instance;
  }

  public static CourseListPresenter_Factory create(
      Provider<CourseListContract.Model> modelProvider,
      Provider<CourseListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<CourseAdapter> courseAdapterProvider,
      Provider<List<Course>> courseListProvider) {
    return new CourseListPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider, courseAdapterProvider, courseListProvider);
  }

  /**
   * Leaves all three injected fields null.
   */
  public static CourseListPresenter newInstance(
      CourseListContract.Model model, CourseListContract.View rootView) {
    return new CourseListPresenter(model, rootView);
  }
}
