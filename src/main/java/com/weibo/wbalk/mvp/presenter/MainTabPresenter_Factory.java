/*
 * Builds a MainTabPresenter in two steps. newInstance calls the constructor with the model and
 * view, and then MainTabPresenter_MembersInjector sets the RxErrorHandler field. Each get() pulls
 * new values from the three providers, so this class keeps no instance of its own.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.MainTabContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainTabPresenter_Factory implements Factory<MainTabPresenter> {
    private final Provider<MainTabContract.Model> modelProvider;

    private final Provider<MainTabContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

    public MainTabPresenter_Factory(Provider<MainTabContract.Model> modelProvider,
            Provider<MainTabContract.View> rootViewProvider,
            Provider<RxErrorHandler> mRxErrorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    }

    @Override
    public MainTabPresenter get() {
        // The constructor runs before the handler field is set, so nothing in the constructor may
        // rely on mRxErrorHandler.
        MainTabPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        MainTabPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
        return instance;
    }

    public static MainTabPresenter_Factory create(
            Provider<MainTabContract.Model> modelProvider,
            Provider<MainTabContract.View> rootViewProvider,
            Provider<RxErrorHandler> mRxErrorHandlerProvider) {
        return new MainTabPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider);
    }

    // Builds without field injection. A presenter made through this method alone keeps a null
    // mRxErrorHandler until one is assigned.
    public static MainTabPresenter newInstance(MainTabContract.Model model,
            MainTabContract.View rootView) {
        return new MainTabPresenter(model, rootView);
    }
}
