/*
 * Supplies RxPermissions for the product list by taking the View from its Provider and calling the
 * static ProductListModule.provideRxPermissions, which wraps the View's activity.
 */
package com.weibo.wbalk.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.ProductContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductListModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  /**
   * The only input; no module instance is held because the module method is static.
   */
  private final Provider<ProductContract.View> viewProvider;

  public ProductListModule_ProvideRxPermissionsFactory(
      Provider<ProductContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static ProductListModule_ProvideRxPermissionsFactory create(
      Provider<ProductContract.View> viewProvider) {
    return new ProductListModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(ProductContract.View view) {
    // checkNotNull rejects a null result with NullPointerException and this message.
    return Preconditions.checkNotNull(ProductListModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
