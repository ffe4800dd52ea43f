/*
 * Builds a LoginPresenter in two steps. newInstance calls the constructor with the model and view,
 * and then the RxErrorHandler field is filled through LoginPresenter_MembersInjector. Each get()
 * takes fresh values from the three providers, so any sharing or scoping comes from those
 * providers rather than from this class.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.LoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final Provider<LoginContract.Model> modelProvider;

    private final Provider<LoginContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

    public LoginPresenter_Factory(Provider<LoginContract.Model> modelProvider,
            Provider<LoginContract.View> rootViewProvider,
            Provider<RxErrorHandler> mRxErrorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    }

    @Override
    public LoginPresenter get() {
        // Construction comes first and field injection second; the handler is only set once the
        // injector call returns.
        LoginPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        LoginPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
        return instance;
    }

    // The static newInstance skips field injection. A presenter built through it directly has a
    // null mRxErrorHandler until one is assigned.
    public static LoginPresenter_Factory create(Provider<LoginContract.Model> modelProvider,
            Provider<LoginContract.View> rootViewProvider,
            Provider<RxErrorHandler> mRxErrorHandlerProvider) {
        return new LoginPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider);
    }

    public static LoginPresenter newInstance(LoginContract.Model model,
            LoginContract.View rootView) {
        return new LoginPresenter(model, rootView);
    }
}
