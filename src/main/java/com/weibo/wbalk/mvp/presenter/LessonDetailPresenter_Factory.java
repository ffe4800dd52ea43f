/*
 * Builds a LessonDetailPresenter for the dependency graph. Construction happens in two steps:
 * first the constructor receives the model and view, then the injected error-handler field is set.
 * The providers are read on every get() call, so each call yields a new presenter. The static
 * create and newInstance methods let callers build the factory, or a bare presenter without its
 * handler.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.LessonDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LessonDetailPresenter_Factory implements Factory<LessonDetailPresenter> {
  private final Provider<LessonDetailContract.Model> modelProvider;

  private final Provider<LessonDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public LessonDetailPresenter_Factory(Provider<LessonDetailContract.Model> modelProvider,
      Provider<LessonDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public LessonDetailPresenter get() {
    // The handler must be injected right after construction. getCourseShareUrl, collegeConsumeBuy
    // and getCoursePackDetail pass mRxErrorHandler to their subscribers.
    LessonDetailPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    LessonDetailPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static LessonDetailPresenter_Factory create(
      Provider<LessonDetailContract.Model> modelProvider,
      Provider<LessonDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new LessonDetailPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * The presenter returned here has no error handler until injectMRxErrorHandler is called on it.
   */
  public static LessonDetailPresenter newInstance(LessonDetailContract.Model model,
      LessonDetailContract.View rootView) {
    return new LessonDetailPresenter(model, rootView);
  }
}
