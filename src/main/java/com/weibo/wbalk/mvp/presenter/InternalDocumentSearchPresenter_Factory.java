/*
 * Supplies InternalDocumentSearchPresenter objects to Dagger by calling the constructor with a
 * model and a view, then setting an RxErrorHandler on the result through
 * InternalDocumentSearchPresenter_MembersInjector. Each get() reads the model, view and
 * error-handler providers once, in that order, and returns a newly constructed presenter.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.InternalDocumentSearchContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InternalDocumentSearchPresenter_Factory implements Factory<InternalDocumentSearchPresenter> {
  private final Provider<InternalDocumentSearchContract.Model> modelProvider;

  private final Provider<InternalDocumentSearchContract.View> viewProvider;

  /**
   * Read after the presenter exists, so the constructor runs before this factory sets
   * mRxErrorHandler.
   */
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public InternalDocumentSearchPresenter_Factory(
      Provider<InternalDocumentSearchContract.Model> modelProvider,
      Provider<InternalDocumentSearchContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public InternalDocumentSearchPresenter get() {
    InternalDocumentSearchPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    InternalDocumentSearchPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Stores the three providers for later use; nothing is built until get() is called on the
   * returned factory.
   */
  public static InternalDocumentSearchPresenter_Factory create(
      Provider<InternalDocumentSearchContract.Model> modelProvider,
      Provider<InternalDocumentSearchContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new InternalDocumentSearchPresenter_Factory(
        modelProvider, viewProvider, mRxErrorHandlerProvider);
  }

  public static InternalDocumentSearchPresenter newInstance(
      InternalDocumentSearchContract.Model model, InternalDocumentSearchContract.View rootView) {
    return new InternalDocumentSearchPresenter(model, rootView);
  }
}
