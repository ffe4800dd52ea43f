/*
 * Builds CheckoutPresenter objects for Dagger from three providers: the model and view go into the
 * constructor, then the RxErrorHandler is set on the new object's field through
 * CheckoutPresenter_MembersInjector. Each get() asks every provider again, so each call yields a
 * new presenter.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.CheckoutContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckoutPresenter_Factory implements Factory<CheckoutPresenter> {
  private final Provider<CheckoutContract.Model> modelProvider;

  private final Provider<CheckoutContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public CheckoutPresenter_Factory(
      Provider<CheckoutContract.Model> modelProvider,
      Provider<CheckoutContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public CheckoutPresenter get() {
    // The constructor runs first and the handler is assigned afterwards, so the constructor itself
    // cannot use mRxErrorHandler.
    CheckoutPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    CheckoutPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static CheckoutPresenter_Factory create(
      Provider<CheckoutContract.Model> modelProvider,
      Provider<CheckoutContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new CheckoutPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Plain constructor call, with no field injection, kept static so it can be used without
   * providers.
   */
  public static CheckoutPresenter newInstance(
      CheckoutContract.Model model, CheckoutContract.View rootView) {
    return new CheckoutPresenter(model, rootView);
  }
}
