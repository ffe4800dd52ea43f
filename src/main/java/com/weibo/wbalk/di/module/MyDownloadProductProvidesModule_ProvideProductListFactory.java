/*
 * Supplies the List<ProductsInfo> binding by calling provideProductList on the held
 * MyDownloadProductProvidesModule and rejecting a null result.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.ProductsInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MyDownloadProductProvidesModule_ProvideProductListFactory implements Factory<List<ProductsInfo>> {
  private final MyDownloadProductProvidesModule module;

  public MyDownloadProductProvidesModule_ProvideProductListFactory(
      MyDownloadProductProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<ProductsInfo> get() {
    // Delegates to the static helper so both entry points share the same null check; no result is
    // stored, so each call asks the module again.
    return provideProductList(module);
  }

  public static MyDownloadProductProvidesModule_ProvideProductListFactory create(
      MyDownloadProductProvidesModule module) {
    return new MyDownloadProductProvidesModule_ProvideProductListFactory(module);
  }

  public static List<ProductsInfo> provideProductList(MyDownloadProductProvidesModule instance) {
    return Preconditions.checkNotNull(instance.provideProductList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
