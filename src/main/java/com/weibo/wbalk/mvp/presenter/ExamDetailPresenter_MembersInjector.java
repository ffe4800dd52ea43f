/*
 * Supplies an ExamDetailPresenter with its RxErrorHandler after construction by assigning the
 * field directly. injectMembers takes a handler from the provider on every call. The static setter
 * is what ExamDetailPresenter_Factory uses once it has built an instance.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExamDetailPresenter_MembersInjector
        implements MembersInjector<ExamDetailPresenter> {
    private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

    public ExamDetailPresenter_MembersInjector(
            Provider<RxErrorHandler> mRxErrorHandlerProvider) {
        
        this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    }

    public static MembersInjector<ExamDetailPresenter> create(
            Provider<RxErrorHandler> mRxErrorHandlerProvider) {
        return new ExamDetailPresenter_MembersInjector(mRxErrorHandlerProvider);
    }

    @Override
    public void injectMembers(ExamDetailPresenter instance) {
        // A handler is requested from the provider each time, so injecting twice may replace the
        // field with a different handler if the provider is not scoped.
        injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    }

    public static void injectMRxErrorHandler(
            ExamDetailPresenter instance, RxErrorHandler mRxErrorHandler) {
        // This direct write needs the field visible within the package, which is why the setter
        // lives here.
        instance.mRxErrorHandler = mRxErrorHandler;
    }
}
