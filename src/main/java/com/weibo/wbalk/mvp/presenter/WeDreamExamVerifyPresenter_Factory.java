/*
 * Builds WeDreamExamVerifyPresenter instances for Dagger's Factory interface. get() first calls
 * the two-argument constructor with a model and a view from their providers. It then assigns the
 * RxErrorHandler through WeDreamExamVerifyPresenter_MembersInjector's static setter, so the field
 * write lives in one place for both the factory and the injector.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.WeDreamExamVerifyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamExamVerifyPresenter_Factory implements Factory<WeDreamExamVerifyPresenter> {
  private final Provider<WeDreamExamVerifyContract.Model> modelProvider;

  private final Provider<WeDreamExamVerifyContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public WeDreamExamVerifyPresenter_Factory(Provider<WeDreamExamVerifyContract.Model> modelProvider,
      Provider<WeDreamExamVerifyContract.View> viewProvider, Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public WeDreamExamVerifyPresenter get() {
    // Construction must come first because the handler is set on the finished object; until the
    // next line runs, mRxErrorHandler is not assigned by this code.
    WeDreamExamVerifyPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    WeDreamExamVerifyPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static WeDreamExamVerifyPresenter_Factory create(Provider<WeDreamExamVerifyContract.Model> modelProvider,
      Provider<WeDreamExamVerifyContract.View> viewProvider, Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new WeDreamExamVerifyPresenter_Factory(modelProvider, viewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Only calls the constructor and reads no provider, so the handler field is left for the caller
   * to set.
   */
  public static WeDreamExamVerifyPresenter newInstance(WeDreamExamVerifyContract.Model model,
      WeDreamExamVerifyContract.View view) {
    return new WeDreamExamVerifyPresenter(model, view);
  }
}
