/*
 * Hands an RxErrorHandler to an EmailBindPresenter after it has been built, by writing the
 * presenter's field directly. The instance method fetches a handler from the provider on each
 * call. The static setter lets a caller that already holds a handler assign it.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EmailBindPresenter_MembersInjector
        implements MembersInjector<EmailBindPresenter> {
    private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

    public EmailBindPresenter_MembersInjector(
            Provider<RxErrorHandler> mRxErrorHandlerProvider) {
        
        this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    }

    public static MembersInjector<EmailBindPresenter> create(
            Provider<RxErrorHandler> mRxErrorHandlerProvider) {
        return new EmailBindPresenter_MembersInjector(mRxErrorHandlerProvider);
    }

    @Override
    public void injectMembers(EmailBindPresenter instance) {
        // The provider is asked again on every injection, so its own scoping decides whether
        // presenters share one handler.
        injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    }

    public static void injectMRxErrorHandler(
            EmailBindPresenter instance, RxErrorHandler mRxErrorHandler) {
        // Until this assignment runs the field is null, so the presenter's requests must not start
        // earlier.
        instance.mRxErrorHandler = mRxErrorHandler;
    }
}
