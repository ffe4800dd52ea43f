/*
 * Builds WeDreamCourseListPresenter objects. get() constructs a presenter from the model and view
 * providers, then sets three fields through WeDreamCourseListPresenter_MembersInjector: the course
 * adapter, the list of WeDreamCourse and an RxErrorHandler. Because these are assigned after the
 * constructor returns, the constructor cannot use any of them. create and the public constructor
 * only store the five providers.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.WeDreamCourseListContract;
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse;
import com.weibo.wbalk.mvp.ui.adapter.WeDreamCourseAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamCourseListPresenter_Factory implements Factory<WeDreamCourseListPresenter> {
  private final Provider<WeDreamCourseListContract.Model> modelProvider;

  private final Provider<WeDreamCourseListContract.View> viewProvider;

  private final Provider<WeDreamCourseAdapter> courseAdapterProvider;

  private final Provider<List<WeDreamCourse>> courseListProvider;

  /**
   * Supplies the error handler that is written into the presenter after construction, not passed
   * to its constructor.
   */
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public WeDreamCourseListPresenter_Factory(
      Provider<WeDreamCourseListContract.Model> modelProvider,
      Provider<WeDreamCourseListContract.View> viewProvider,
      Provider<WeDreamCourseAdapter> courseAdapterProvider,
      Provider<List<WeDreamCourse>> courseListProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.courseAdapterProvider = courseAdapterProvider;
    this.courseListProvider = courseListProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  /**
   * Calls all five providers once per call and returns a new presenter each time.
   */
  @Override
  public WeDreamCourseListPresenter get() {
    WeDreamCourseListPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Assignment order is adapter, then list, then error handler, the same order as
    // WeDreamCourseListPresenter_MembersInjector.injectMembers. A throwing provider stops the
    // sequence and no presenter is returned.
    WeDreamCourseListPresenter_MembersInjector.injectCourseAdapter(instance, courseAdapterProvider.get());
    WeDreamCourseListPresenter_MembersInjector.injectCourseList(instance, courseListProvider.get());
    WeDreamCourseListPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static WeDreamCourseListPresenter_Factory create(
      Provider<WeDreamCourseListContract.Model> modelProvider,
      Provider<WeDreamCourseListContract.View> viewProvider,
      Provider<WeDreamCourseAdapter> courseAdapterProvider,
      Provider<List<WeDreamCourse>> courseListProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new WeDreamCourseListPresenter_Factory(modelProvider, viewProvider, courseAdapterProvider, courseListProvider, mRxErrorHandlerProvider);
  }

  /**
   * Only the constructor runs here, so courseAdapter, courseList and mRxErrorHandler stay unset
   * unless the caller assigns them.
   */
  public static WeDreamCourseListPresenter newInstance(WeDreamCourseListContract.Model model,
      WeDreamCourseListContract.View rootView) {
    return new WeDreamCourseListPresenter(model, rootView);
  }
}
