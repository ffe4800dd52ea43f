/*
 * Builds CourseDetailPresenter for dependency injection. Each get() constructs one through its
 * constructor, using the model and view from their providers, and then sets mRxErrorHandler on it
 * through CourseDetailPresenter_MembersInjector. Because construction comes first, the handler is
 * not yet set while the constructor runs.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.CourseDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CourseDetailPresenter_Factory implements Factory<CourseDetailPresenter> {
  private final Provider<CourseDetailContract.Model> modelProvider;

  private final Provider<CourseDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public CourseDetailPresenter_Factory(
      Provider<CourseDetailContract.Model> modelProvider,
      Provider<CourseDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public CourseDetailPresenter get() {
    // Each call asks the providers again and returns a new presenter; this class keeps no instance
    // of its own.
    CourseDetailPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    CourseDetailPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static CourseDetailPresenter_Factory create(
      Provider<CourseDetailContract.Model> modelProvider,
      Provider<CourseDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new CourseDetailPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Constructs without field injection, so mRxErrorHandler is left unset.
   */
  public static CourseDetailPresenter newInstance(
      CourseDetailContract.Model model, CourseDetailContract.View rootView) {
    return new CourseDetailPresenter(model, rootView);
  }
}
