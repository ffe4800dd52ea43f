/*
 * Dagger factory for the presenter. get() calls the model and view providers, builds the presenter
 * through its constructor, and then sets the RxErrorHandler field through the members injector.
 * Every get() call builds a new presenter.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.ReferenceImageListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReferenceImageListPresenter_Factory implements Factory<ReferenceImageListPresenter> {
  private final Provider<ReferenceImageListContract.Model> modelProvider;

  private final Provider<ReferenceImageListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public ReferenceImageListPresenter_Factory(
      Provider<ReferenceImageListContract.Model> modelProvider,
      Provider<ReferenceImageListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public ReferenceImageListPresenter get() {
    // Constructor injection comes first, so mRxErrorHandler is still null while the constructor
    // runs.
    ReferenceImageListPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    ReferenceImageListPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static ReferenceImageListPresenter_Factory create(
      Provider<ReferenceImageListContract.Model> modelProvider,
      Provider<ReferenceImageListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new ReferenceImageListPresenter_Factory(
        modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Sets no fields, so a caller using this directly must inject mRxErrorHandler itself.
   */
  public static ReferenceImageListPresenter newInstance(
      ReferenceImageListContract.Model model, ReferenceImageListContract.View rootView) {
    return new ReferenceImageListPresenter(model, rootView);
  }
}
