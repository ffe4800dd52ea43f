/*
 * Produces a ProductDetailPresenter by passing a model and a view from their providers to its
 * constructor, then setting the error-handler field with ProductDetailPresenter_MembersInjector's
 * static setter. The providers are held for the factory's life and asked again on each get().
 * create and newInstance let callers build the factory or a presenter directly.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.ProductDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProductDetailPresenter_Factory implements Factory<ProductDetailPresenter> {
  private final Provider<ProductDetailContract.Model> modelProvider;

  private final Provider<ProductDetailContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public ProductDetailPresenter_Factory(
      Provider<ProductDetailContract.Model> modelProvider,
      Provider<ProductDetailContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  /**
   * Construction comes before injection, so the presenter's constructor runs without the error
   * handler set by this factory.
   */
  @Override
  public ProductDetailPresenter get() {
    ProductDetailPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    ProductDetailPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static ProductDetailPresenter_Factory create(
      Provider<ProductDetailContract.Model> modelProvider,
      Provider<ProductDetailContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new ProductDetailPresenter_Factory(
        modelProvider, viewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Builds the presenter without setting its error handler.
   */
  public static ProductDetailPresenter newInstance(
      ProductDetailContract.Model model, ProductDetailContract.View rootView) {
    return new ProductDetailPresenter(model, rootView);
  }
}
