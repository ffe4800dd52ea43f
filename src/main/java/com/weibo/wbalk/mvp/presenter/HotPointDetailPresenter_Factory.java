/*
 * Builds a HotPointDetailPresenter on each get(). The model and root view go to the constructor,
 * then the error handler is written into its field through
 * HotPointDetailPresenter_MembersInjector. The three providers are held unresolved and queried
 * again on every get() call.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.HotPointDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotPointDetailPresenter_Factory implements Factory<HotPointDetailPresenter> {
  private final Provider<HotPointDetailContract.Model> modelProvider;

  private final Provider<HotPointDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public HotPointDetailPresenter_Factory(
      Provider<HotPointDetailContract.Model> modelProvider,
      Provider<HotPointDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public HotPointDetailPresenter get() {
    // The error handler can only be set once the instance exists, so it is absent while the
    // constructor runs its call to the base presenter.
    HotPointDetailPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    HotPointDetailPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static HotPointDetailPresenter_Factory create(
      Provider<HotPointDetailContract.Model> modelProvider,
      Provider<HotPointDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new HotPointDetailPresenter_Factory(
        modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Returns a presenter whose error handler field has not been injected.
   */
  public static HotPointDetailPresenter newInstance(
      HotPointDetailContract.Model model, HotPointDetailContract.View rootView) {
    return new HotPointDetailPresenter(model, rootView);
  }
}
