/*
 * Creates WeDreamLessonDetailPresenter instances for Dagger's Factory interface. The constructor
 * receives a model and a view from their providers. Then the RxErrorHandler from the third
 * provider is assigned through WeDreamLessonDetailPresenter_MembersInjector's static setter.
 * Routing that assignment through the injector class keeps the factory and the injector setting
 * the field the same way.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.WeDreamLessonDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamLessonDetailPresenter_Factory implements Factory<WeDreamLessonDetailPresenter> {
  private final Provider<WeDreamLessonDetailContract.Model> modelProvider;

  private final Provider<WeDreamLessonDetailContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public WeDreamLessonDetailPresenter_Factory(Provider<WeDreamLessonDetailContract.Model> modelProvider,
      Provider<WeDreamLessonDetailContract.View> viewProvider, Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public WeDreamLessonDetailPresenter get() {
    // The presenter is built before its handler is set, so anything its constructor does runs
    // without the handler that this code assigns next.
    WeDreamLessonDetailPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    WeDreamLessonDetailPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static WeDreamLessonDetailPresenter_Factory create(Provider<WeDreamLessonDetailContract.Model> modelProvider,
      Provider<WeDreamLessonDetailContract.View> viewProvider, Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new WeDreamLessonDetailPresenter_Factory(modelProvider, viewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Only constructs the presenter and reads no provider, so a caller using this alone must set the
   * handler itself.
   */
  public static WeDreamLessonDetailPresenter newInstance(WeDreamLessonDetailContract.Model model,
      WeDreamLessonDetailContract.View view) {
    return new WeDreamLessonDetailPresenter(model, view);
  }
}
