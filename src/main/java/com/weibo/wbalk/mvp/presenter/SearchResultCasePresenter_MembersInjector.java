/*
 * Sets the presenter's package-private mRxErrorHandler from a provider, either through
 * injectMembers or through the static injectMRxErrorHandler, which the factory calls after
 * construction.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchResultCasePresenter_MembersInjector
    implements MembersInjector<SearchResultCasePresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public SearchResultCasePresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<SearchResultCasePresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new SearchResultCasePresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SearchResultCasePresenter instance) {
    // Calls provider.get() each time, so whether instances are shared depends on how the provider
    // is scoped.
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(
      SearchResultCasePresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
