/*
 * Builds WeDreamExamResultPresenter instances for Dagger's Factory interface in two steps. First
 * the constructor receives a model and a view taken from their providers. Then the RxErrorHandler
 * is written into the new object through the static setter of
 * WeDreamExamResultPresenter_MembersInjector. Keeping that field write in the injector class means
 * both ways of supplying the presenter set the handler identically.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.WeDreamExamResultContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamExamResultPresenter_Factory implements Factory<WeDreamExamResultPresenter> {
  private final Provider<WeDreamExamResultContract.Model> modelProvider;

  private final Provider<WeDreamExamResultContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public WeDreamExamResultPresenter_Factory(Provider<WeDreamExamResultContract.Model> modelProvider,
      Provider<WeDreamExamResultContract.View> viewProvider, Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public WeDreamExamResultPresenter get() {
    // Each get() constructs a fresh presenter, and the constructor runs before the handler is
    // assigned, so code in the constructor cannot rely on mRxErrorHandler.
    WeDreamExamResultPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    WeDreamExamResultPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static WeDreamExamResultPresenter_Factory create(Provider<WeDreamExamResultContract.Model> modelProvider,
      Provider<WeDreamExamResultContract.View> viewProvider, Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new WeDreamExamResultPresenter_Factory(modelProvider, viewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Passes model and view straight to the constructor without touching any provider or field.
   */
  public static WeDreamExamResultPresenter newInstance(WeDreamExamResultContract.Model model,
      WeDreamExamResultContract.View view) {
    return new WeDreamExamResultPresenter(model, view);
  }
}
