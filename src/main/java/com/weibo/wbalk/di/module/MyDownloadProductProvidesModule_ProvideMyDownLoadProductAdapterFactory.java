/*
 * Produces a ProductAdapter by feeding the product list from listProvider into the module's
 * provideMyDownLoadProductAdapter, then checking the result for null. The module is fixed at
 * construction, while the list is pulled on each get. This means the list binding is not resolved
 * until an adapter is requested.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.ProductsInfo;
import com.weibo.wbalk.mvp.ui.adapter.ProductAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MyDownloadProductProvidesModule_ProvideMyDownLoadProductAdapterFactory implements Factory<ProductAdapter> {
  private final MyDownloadProductProvidesModule module;

  private final Provider<List<ProductsInfo>> listProvider;

  public MyDownloadProductProvidesModule_ProvideMyDownLoadProductAdapterFactory(
      MyDownloadProductProvidesModule module, Provider<List<ProductsInfo>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public ProductAdapter get() {
    return provideMyDownLoadProductAdapter(module, listProvider.get());
  }

  public static MyDownloadProductProvidesModule_ProvideMyDownLoadProductAdapterFactory create(
      MyDownloadProductProvidesModule module, Provider<List<ProductsInfo>> listProvider) {
    return new MyDownloadProductProvidesModule_ProvideMyDownLoadProductAdapterFactory(module, listProvider);
  }

  public static ProductAdapter provideMyDownLoadProductAdapter(
      MyDownloadProductProvidesModule instance, List<ProductsInfo> list) {
    // A null adapter from the module throws a NullPointerException with this message before it
    // reaches the caller.
    return Preconditions.checkNotNull(instance.provideMyDownLoadProductAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
