/*
 * Fills LoginPresenter's injected mRxErrorHandler field after construction. injectMembers takes a
 * value from the provider on each call. The static injectMRxErrorHandler assigns a given handler
 * directly and is the method LoginPresenter_Factory calls.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
    private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

    public LoginPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
        this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    }

    public static MembersInjector<LoginPresenter> create(
            Provider<RxErrorHandler> mRxErrorHandlerProvider) {
        return new LoginPresenter_MembersInjector(mRxErrorHandlerProvider);
    }

    @Override
    public void injectMembers(LoginPresenter instance) {
        injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    }

    public static void injectMRxErrorHandler(LoginPresenter instance,
            RxErrorHandler mRxErrorHandler) {
        // Writes the package-private field directly, which only works because this class shares
        // the presenter's package.
        instance.mRxErrorHandler = mRxErrorHandler;
    }
}
