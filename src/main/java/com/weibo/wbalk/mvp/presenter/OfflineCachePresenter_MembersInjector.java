/*
 * Sets the only field-injected member of OfflineCachePresenter, its RxErrorHandler. On each
 * injectMembers call it takes one value from the provider and hands it to the static setter, which
 * OfflineCachePresenter_Factory also calls right after construction.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineCachePresenter_MembersInjector implements MembersInjector<OfflineCachePresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public OfflineCachePresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<OfflineCachePresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new OfflineCachePresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(OfflineCachePresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(
      OfflineCachePresenter instance, RxErrorHandler mRxErrorHandler) {
    // This overwrites the field each time, so repeated injection leaves the most recent handler in
    // place.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
