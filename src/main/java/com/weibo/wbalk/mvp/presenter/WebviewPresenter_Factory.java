/*
 * Creates WebviewPresenter objects for Dagger. It passes a model and a view from their providers
 * to the constructor, then sets mRxErrorHandler through WebviewPresenter_MembersInjector. Because
 * the handler is set only after construction, get() is the way to obtain a presenter whose request
 * methods can use it.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.WebviewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WebviewPresenter_Factory implements Factory<WebviewPresenter> {
  private final Provider<WebviewContract.Model> modelProvider;

  /**
   * Provides the view passed as the constructor's rootView. All three providers are called only
   * inside get().
   */
  private final Provider<WebviewContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public WebviewPresenter_Factory(
      Provider<WebviewContract.Model> modelProvider,
      Provider<WebviewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public WebviewPresenter get() {
    // Each call asks the model and view providers again and builds a new presenter. The
    // @ActivityScope on WebviewPresenter is applied by the component that uses this factory.
    WebviewPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    WebviewPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static WebviewPresenter_Factory create(
      Provider<WebviewContract.Model> modelProvider,
      Provider<WebviewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new WebviewPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Constructs without injecting the handler. The request methods need mRxErrorHandler set before
   * their subscribers are built.
   */
  public static WebviewPresenter newInstance(WebviewContract.Model model,
      WebviewContract.View rootView) {
    return new WebviewPresenter(model, rootView);
  }
}
