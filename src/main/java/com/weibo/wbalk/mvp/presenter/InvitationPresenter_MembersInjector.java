/*
 * Fills InvitationPresenter's injected error-handler field from a provider. The static
 * injectMRxErrorHandler is also called by the factory, so both creation paths assign the field in
 * the same way.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InvitationPresenter_MembersInjector implements MembersInjector<InvitationPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public InvitationPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<InvitationPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new InvitationPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(InvitationPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(InvitationPresenter instance,
      RxErrorHandler mRxErrorHandler) {
    // Direct assignment works only because the field is package-visible and this class sits in the
    // presenter's package.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
