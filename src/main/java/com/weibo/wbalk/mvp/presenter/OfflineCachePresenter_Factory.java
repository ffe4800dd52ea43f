/*
 * Makes OfflineCachePresenter instances. Each get call constructs one from the model and root view
 * providers, then assigns its RxErrorHandler through OfflineCachePresenter_MembersInjector. create
 * bundles the three providers, and newInstance is the constructor path that get also uses.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.OfflineCacheContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OfflineCachePresenter_Factory implements Factory<OfflineCachePresenter> {
  private final Provider<OfflineCacheContract.Model> modelProvider;

  private final Provider<OfflineCacheContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public OfflineCachePresenter_Factory(
      Provider<OfflineCacheContract.Model> modelProvider,
      Provider<OfflineCacheContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public OfflineCachePresenter get() {
    // The constructor runs first, so mRxErrorHandler is still null throughout construction.
    OfflineCachePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    OfflineCachePresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static OfflineCachePresenter_Factory create(
      Provider<OfflineCacheContract.Model> modelProvider,
      Provider<OfflineCacheContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new OfflineCachePresenter_Factory(
        modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Calling this alone yields a presenter without an error handler; apply injectMRxErrorHandler
   * before anything reads mRxErrorHandler.
   */
  public static OfflineCachePresenter newInstance(
      OfflineCacheContract.Model model, OfflineCacheContract.View rootView) {
    return new OfflineCachePresenter(model, rootView);
  }
}
