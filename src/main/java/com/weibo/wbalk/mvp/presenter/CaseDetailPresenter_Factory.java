/*
 * Builds a CaseDetailPresenter for Dagger in two steps. The constructor receives the model and
 * view from their providers, then the error handler is set on the field through the members
 * injector. Each get() call pulls fresh values from all three providers and returns a new
 * presenter.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.CaseDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CaseDetailPresenter_Factory implements Factory<CaseDetailPresenter> {
  private final Provider<CaseDetailContract.Model> modelProvider;

  private final Provider<CaseDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public CaseDetailPresenter_Factory(Provider<CaseDetailContract.Model> modelProvider,
      Provider<CaseDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public CaseDetailPresenter get() {
    // Field injection has to follow construction, so the handler is absent while the constructor
    // runs.
    CaseDetailPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    CaseDetailPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static CaseDetailPresenter_Factory create(
      Provider<CaseDetailContract.Model> modelProvider,
      Provider<CaseDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new CaseDetailPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  public static CaseDetailPresenter newInstance(CaseDetailContract.Model model,
      CaseDetailContract.View rootView) {
    return new CaseDetailPresenter(model, rootView);
  }
}
