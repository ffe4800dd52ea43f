/*
 * Builds DiscoverPresenter objects for Dagger. get() constructs the presenter from a model and a
 * view through newInstance, then sets its error handler through DiscoverPresenter_MembersInjector.
 * Each get() call asks each provider once. create only wraps the three providers.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.DiscoverContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DiscoverPresenter_Factory implements Factory<DiscoverPresenter> {
  private final Provider<DiscoverContract.Model> modelProvider;

  private final Provider<DiscoverContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public DiscoverPresenter_Factory(
      Provider<DiscoverContract.Model> modelProvider,
      Provider<DiscoverContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public DiscoverPresenter get() {
    // The handler is assigned after construction, so it is still unset while the constructor runs.
    DiscoverPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    DiscoverPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static DiscoverPresenter_Factory create(
      Provider<DiscoverContract.Model> modelProvider,
      Provider<DiscoverContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new DiscoverPresenter_Factory(
        modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Returns a presenter without the error handler. Only get() adds it.
   */
  public static DiscoverPresenter newInstance(
      DiscoverContract.Model model, DiscoverContract.View rootView) {
    return new DiscoverPresenter(model, rootView);
  }
}
