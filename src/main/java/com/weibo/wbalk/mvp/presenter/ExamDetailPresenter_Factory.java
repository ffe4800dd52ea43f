/*
 * Builds ExamDetailPresenter instances in two steps. get() takes a model and a view from their
 * providers and constructs the presenter. It then sets the presenter's RxErrorHandler through
 * ExamDetailPresenter_MembersInjector's static setter. The handler is a field, not a constructor
 * argument, so construction has to come first. Each get() call resolves all three providers again
 * and returns a new presenter.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.ExamDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExamDetailPresenter_Factory implements Factory<ExamDetailPresenter> {
    private final Provider<ExamDetailContract.Model> modelProvider;
    private final Provider<ExamDetailContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

    public ExamDetailPresenter_Factory(
            Provider<ExamDetailContract.Model> modelProvider,
            Provider<ExamDetailContract.View> rootViewProvider,
            Provider<RxErrorHandler> mRxErrorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    }

    @Override
    public ExamDetailPresenter get() {
        // newInstance only runs the constructor, so a presenter made through it alone has no error
        // handler until injectMRxErrorHandler is applied.
        ExamDetailPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        ExamDetailPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
        return instance;
    }

    public static ExamDetailPresenter_Factory create(
            Provider<ExamDetailContract.Model> modelProvider,
            Provider<ExamDetailContract.View> rootViewProvider,
            Provider<RxErrorHandler> mRxErrorHandlerProvider) {
        // create only stores the providers; nothing is resolved until get() is called.
        return new ExamDetailPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider);
    }

    public static ExamDetailPresenter newInstance(ExamDetailContract.Model model, ExamDetailContract.View rootView) {
        return new ExamDetailPresenter(model, rootView);
    }
}
