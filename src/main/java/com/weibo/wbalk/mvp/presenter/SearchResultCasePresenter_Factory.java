/*
 * Builds SearchResultCasePresenter for Dagger. get() pulls the model and view from their
 * providers, calls the constructor through newInstance, and then sets mRxErrorHandler through the
 * members injector.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.SearchResultCaseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds providers only; none of them is called until get().
 */
public final class SearchResultCasePresenter_Factory implements Factory<SearchResultCasePresenter> {
  private final Provider<SearchResultCaseContract.Model> modelProvider;

  private final Provider<SearchResultCaseContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public SearchResultCasePresenter_Factory(
      Provider<SearchResultCaseContract.Model> modelProvider,
      Provider<SearchResultCaseContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public SearchResultCasePresenter get() {
    // Constructor injection comes first and field injection second; newInstance alone returns a
    // presenter whose mRxErrorHandler is still null.
    SearchResultCasePresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    SearchResultCasePresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same effect as the constructor; the providers are stored, not
   * invoked.
   */
  public static SearchResultCasePresenter_Factory create(
      Provider<SearchResultCaseContract.Model> modelProvider,
      Provider<SearchResultCaseContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new SearchResultCasePresenter_Factory(
        modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  public static SearchResultCasePresenter newInstance(
      SearchResultCaseContract.Model model, SearchResultCaseContract.View rootView) {
    return new SearchResultCasePresenter(model, rootView);
  }
}
