/*
 * Builds FirstChoosePresenter for Dagger. It calls the injectable constructor with the model and
 * root view, then sets mRxErrorHandler through FirstChoosePresenter_MembersInjector. create only
 * keeps the three providers. Each get() asks every provider again and returns a new presenter.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.FirstChooseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FirstChoosePresenter_Factory implements Factory<FirstChoosePresenter> {
  private final Provider<FirstChooseContract.Model> modelProvider;

  private final Provider<FirstChooseContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public FirstChoosePresenter_Factory(
      Provider<FirstChooseContract.Model> modelProvider,
      Provider<FirstChooseContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public FirstChoosePresenter get() {
    // mRxErrorHandler is set after the constructor returns, so FirstChoosePresenter's constructor
    // sees it as null.
    FirstChoosePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    FirstChoosePresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static FirstChoosePresenter_Factory create(
      Provider<FirstChooseContract.Model> modelProvider,
      Provider<FirstChooseContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new FirstChoosePresenter_Factory(
        modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  public static FirstChoosePresenter newInstance(
      FirstChooseContract.Model model, FirstChooseContract.View rootView) {
    return new FirstChoosePresenter(model, rootView);
  }
}
