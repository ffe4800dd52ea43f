/*
 * Fills the RxErrorHandler field of a SearchResultPresenter that already exists. The factory calls
 * the static setter directly, while injectMembers first fetches a handler from its provider.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchResultPresenter_MembersInjector implements MembersInjector<SearchResultPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public SearchResultPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<SearchResultPresenter> create(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new SearchResultPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SearchResultPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  /**
   * Writes straight into the presenter's field, so that field cannot be private and this class
   * must stay in the presenter's package.
   */
  public static void injectMRxErrorHandler(SearchResultPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
