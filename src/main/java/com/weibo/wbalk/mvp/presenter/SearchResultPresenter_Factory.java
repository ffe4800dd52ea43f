/*
 * Builds SearchResultPresenter instances for Dagger. get takes a model and a view from their
 * providers and passes them to the constructor. It then hands an error handler to the members
 * injector, so the field is filled before the presenter is returned. create only wraps the three
 * providers, and newInstance runs the constructor alone.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.SearchResultContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchResultPresenter_Factory implements Factory<SearchResultPresenter> {
  private final Provider<SearchResultContract.Model> modelProvider;

  private final Provider<SearchResultContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public SearchResultPresenter_Factory(
      Provider<SearchResultContract.Model> modelProvider,
      Provider<SearchResultContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public SearchResultPresenter get() {
    // Each call of get builds a new presenter and calls every provider again; the error handler
    // field stays null until the next line runs.
    SearchResultPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    SearchResultPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static SearchResultPresenter_Factory create(
      Provider<SearchResultContract.Model> modelProvider,
      Provider<SearchResultContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new SearchResultPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  public static SearchResultPresenter newInstance(SearchResultContract.Model model, SearchResultContract.View rootView) {
    return new SearchResultPresenter(model, rootView);
  }
}
