/*
 * Builds InternalDocumentPresenter objects for Dagger. The model and the view go to the
 * constructor, and an RxErrorHandler is then set on the new presenter through
 * InternalDocumentPresenter_MembersInjector.injectMRxErrorHandler. Because this field is written
 * only after construction, the presenter's constructor runs before this factory sets its error
 * handler.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.InternalDocumentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InternalDocumentPresenter_Factory implements Factory<InternalDocumentPresenter> {
  private final Provider<InternalDocumentContract.Model> modelProvider;

  private final Provider<InternalDocumentContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public InternalDocumentPresenter_Factory(
      Provider<InternalDocumentContract.Model> modelProvider,
      Provider<InternalDocumentContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public InternalDocumentPresenter get() {
    InternalDocumentPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    InternalDocumentPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static InternalDocumentPresenter_Factory create(
      Provider<InternalDocumentContract.Model> modelProvider,
      Provider<InternalDocumentContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new InternalDocumentPresenter_Factory(
        modelProvider, viewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Runs the constructor alone. A presenter made only through this method has no error handler set
   * by this class.
   */
  public static InternalDocumentPresenter newInstance(
      InternalDocumentContract.Model model, InternalDocumentContract.View rootView) {
    return new InternalDocumentPresenter(model, rootView);
  }
}
