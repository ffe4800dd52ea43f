/*
 * Builds InternalExclusivePresenter objects for Dagger. get() passes a model and a view to the
 * constructor, then sets an RxErrorHandler on the new presenter through
 * InternalExclusivePresenter_MembersInjector's static setter. The providers are read once per
 * get() call, in the order model, view, error handler.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.InternalExclusiveContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InternalExclusivePresenter_Factory implements Factory<InternalExclusivePresenter> {
  private final Provider<InternalExclusiveContract.Model> modelProvider;

  private final Provider<InternalExclusiveContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public InternalExclusivePresenter_Factory(
      Provider<InternalExclusiveContract.Model> modelProvider,
      Provider<InternalExclusiveContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public InternalExclusivePresenter get() {
    // The error handler is written only after the constructor returns, so the constructor runs
    // before this factory has set that field.
    InternalExclusivePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    InternalExclusivePresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static InternalExclusivePresenter_Factory create(
      Provider<InternalExclusiveContract.Model> modelProvider,
      Provider<InternalExclusiveContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new InternalExclusivePresenter_Factory(
        modelProvider, viewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Skips field injection, so a presenter created only here has no error handler set by this
   * class.
   */
  public static InternalExclusivePresenter newInstance(
      InternalExclusiveContract.Model model, InternalExclusiveContract.View rootView) {
    return new InternalExclusivePresenter(model, rootView);
  }
}
