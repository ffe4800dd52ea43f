/*
 * Creates ExamNewPresenter objects in two steps. The constructor receives a model and a view from
 * their providers. The RxErrorHandler is then written into the new instance by
 * ExamNewPresenter_MembersInjector. create only wraps the three providers, so nothing is resolved
 * until get() runs.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.ExamNewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExamNewPresenter_Factory implements Factory<ExamNewPresenter> {
    private final Provider<ExamNewContract.Model> modelProvider;
    private final Provider<ExamNewContract.View> viewProvider;
    private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

    public ExamNewPresenter_Factory(
            Provider<ExamNewContract.Model> modelProvider,
            Provider<ExamNewContract.View> viewProvider,
            Provider<RxErrorHandler> mRxErrorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    }

    @Override
    public ExamNewPresenter get() {
        // Keep this order: the setter needs an existing instance. A presenter returned by
        // newInstance alone still lacks its handler.
        ExamNewPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        ExamNewPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
        return instance;
    }

    public static ExamNewPresenter_Factory create(
            Provider<ExamNewContract.Model> modelProvider,
            Provider<ExamNewContract.View> viewProvider,
            Provider<RxErrorHandler> mRxErrorHandlerProvider) {
        return new ExamNewPresenter_Factory(modelProvider, viewProvider, mRxErrorHandlerProvider);
    }

    public static ExamNewPresenter newInstance(ExamNewContract.Model model, ExamNewContract.View view) {
        // Only the constructor runs here; the handler has to be set separately afterwards.
        return new ExamNewPresenter(model, view);
    }
}
