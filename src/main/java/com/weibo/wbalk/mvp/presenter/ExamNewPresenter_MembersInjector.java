/*
 * Gives an ExamNewPresenter its RxErrorHandler by writing the field after the presenter exists.
 * injectMembers draws a fresh value from the provider each time. The static setter serves callers
 * such as ExamNewPresenter_Factory that already hold a handler.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExamNewPresenter_MembersInjector
        implements MembersInjector<ExamNewPresenter> {
    private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

    public ExamNewPresenter_MembersInjector(
            Provider<RxErrorHandler> mRxErrorHandlerProvider) {
        
        this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    }

    public static MembersInjector<ExamNewPresenter> create(
            Provider<RxErrorHandler> mRxErrorHandlerProvider) {
        return new ExamNewPresenter_MembersInjector(mRxErrorHandlerProvider);
    }

    @Override
    public void injectMembers(ExamNewPresenter instance) {
        // Each call asks the provider again, so repeated injection may swap the handler.
        injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    }

    public static void injectMRxErrorHandler(
            ExamNewPresenter instance, RxErrorHandler mRxErrorHandler) {
        // The presenter must not start requests needing the handler before this assignment.
        instance.mRxErrorHandler = mRxErrorHandler;
    }
}
