/*
 * Fills MainTabPresenter's injected mRxErrorHandler field once the object exists. injectMembers
 * reads the provider on each call. The static injectMRxErrorHandler takes a ready handler and is
 * what MainTabPresenter_Factory uses.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainTabPresenter_MembersInjector implements MembersInjector<MainTabPresenter> {
    private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

    public MainTabPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
        this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    }

    public static MembersInjector<MainTabPresenter> create(
            Provider<RxErrorHandler> mRxErrorHandlerProvider) {
        return new MainTabPresenter_MembersInjector(mRxErrorHandlerProvider);
    }

    @Override
    public void injectMembers(MainTabPresenter instance) {
        injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    }

    public static void injectMRxErrorHandler(MainTabPresenter instance,
            RxErrorHandler mRxErrorHandler) {
        // Assigns the package-private field directly, which relies on this class living in the
        // presenter's package.
        instance.mRxErrorHandler = mRxErrorHandler;
    }
}
