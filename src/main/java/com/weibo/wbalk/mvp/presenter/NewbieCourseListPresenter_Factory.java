/*
 * Produces NewbieCourseListPresenter instances. get constructs one from the model and view
 * providers, then fills three fields through NewbieCourseListPresenter_MembersInjector's static
 * setters: the error handler, the course adapter and the course list. The constructor therefore
 * runs before courseAdapter and courseList are set, so any use of them belongs in methods called
 * later. create wraps the five providers into a factory.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.NewbieCourseListContract;
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse;
import com.weibo.wbalk.mvp.ui.adapter.NewbieCourseAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewbieCourseListPresenter_Factory implements Factory<NewbieCourseListPresenter> {
  private final Provider<NewbieCourseListContract.Model> modelProvider;

  private final Provider<NewbieCourseListContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<NewbieCourseAdapter> courseAdapterProvider;

  private final Provider<List<WeDreamCourse>> courseListProvider;

  public NewbieCourseListPresenter_Factory(
      Provider<NewbieCourseListContract.Model> modelProvider,
      Provider<NewbieCourseListContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<NewbieCourseAdapter> courseAdapterProvider,
      Provider<List<WeDreamCourse>> courseListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.courseAdapterProvider = courseAdapterProvider;
    this.courseListProvider = courseListProvider;
  }

  @Override
  public NewbieCourseListPresenter get() {
    // Only the model and view go through the constructor. The other three providers are read
    // afterwards, one call each, in the order handler, adapter, list.
    NewbieCourseListPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    NewbieCourseListPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    NewbieCourseListPresenter_MembersInjector.injectCourseAdapter(
        instance, courseAdapterProvider.get());
    NewbieCourseListPresenter_MembersInjector.injectCourseList(
        instance, courseListProvider.get());
    return instance;
  }

  public static NewbieCourseListPresenter_Factory create(
      Provider<NewbieCourseListContract.Model> modelProvider,
      Provider<NewbieCourseListContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<NewbieCourseAdapter> courseAdapterProvider,
      Provider<List<WeDreamCourse>> courseListProvider) {
    return new NewbieCourseListPresenter_Factory(
        modelProvider,
        viewProvider,
        mRxErrorHandlerProvider,
        courseAdapterProvider,
        courseListProvider);
  }

  /**
   * This method skips field injection entirely. Callers that use it directly must set
   * mRxErrorHandler, courseAdapter and courseList themselves, for example with the injector's
   * static methods, or those fields stay null.
   */
  public static NewbieCourseListPresenter newInstance(
      NewbieCourseListContract.Model model, NewbieCourseListContract.View view) {
    return new NewbieCourseListPresenter(model, view);
  }
}
