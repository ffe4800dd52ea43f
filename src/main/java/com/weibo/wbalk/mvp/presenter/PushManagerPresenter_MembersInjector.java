/*
 * Assigns the RxErrorHandler field of an existing PushManagerPresenter. injectMembers fetches a
 * handler from the stored provider on each call and delegates to the static injectRxErrorHandler.
 * The presenter factory also calls that static method directly. The field is package-private, so
 * this class has to stay in the presenter's package.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PushManagerPresenter_MembersInjector
    implements MembersInjector<PushManagerPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public PushManagerPresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<PushManagerPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new PushManagerPresenter_MembersInjector(rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PushManagerPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  public static void injectRxErrorHandler(
      PushManagerPresenter instance, RxErrorHandler rxErrorHandler) {
    // Overwrites any handler set earlier, so a second injection replaces the first.
    instance.rxErrorHandler = rxErrorHandler;
  }
}
