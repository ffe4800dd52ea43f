/*
 * Builds WeDreamExamEntryPresenter objects. get() constructs a presenter from the model and view
 * providers, then sets only its RxErrorHandler through WeDreamExamEntryPresenter_MembersInjector.
 * The error handler is assigned after the constructor returns, so the constructor cannot use it.
 * create and the public constructor only store the three providers.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.WeDreamExamEntryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamExamEntryPresenter_Factory implements Factory<WeDreamExamEntryPresenter> {
  private final Provider<WeDreamExamEntryContract.Model> modelProvider;

  private final Provider<WeDreamExamEntryContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public WeDreamExamEntryPresenter_Factory(
      Provider<WeDreamExamEntryContract.Model> modelProvider,
      Provider<WeDreamExamEntryContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  /**
   * Every call makes a new presenter and calls each provider once.
   */
  @Override
  public WeDreamExamEntryPresenter get() {
    WeDreamExamEntryPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    WeDreamExamEntryPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static WeDreamExamEntryPresenter_Factory create(
      Provider<WeDreamExamEntryContract.Model> modelProvider,
      Provider<WeDreamExamEntryContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new WeDreamExamEntryPresenter_Factory(modelProvider, viewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Constructs without setting mRxErrorHandler; callers using this method directly must assign it
   * if the presenter needs one.
   */
  public static WeDreamExamEntryPresenter newInstance(WeDreamExamEntryContract.Model model,
      WeDreamExamEntryContract.View rootView) {
    return new WeDreamExamEntryPresenter(model, rootView);
  }
}
