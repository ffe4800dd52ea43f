/*
 * Sets the productAdapter and productList fields on an already constructed
 * MyDownloadProductPresenter. injectMembers draws one value from each stored provider and hands it
 * to the static setters. The factory calls those same setters directly after it has built the
 * presenter.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.ProductsInfo;
import com.weibo.wbalk.mvp.ui.adapter.ProductAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MyDownloadProductPresenter_MembersInjector
    implements MembersInjector<MyDownloadProductPresenter> {
  private final Provider<ProductAdapter> productAdapterProvider;

  private final Provider<List<ProductsInfo>> productListProvider;

  public MyDownloadProductPresenter_MembersInjector(
      Provider<ProductAdapter> productAdapterProvider,
      Provider<List<ProductsInfo>> productListProvider) {
    this.productAdapterProvider = productAdapterProvider;
    this.productListProvider = productListProvider;
  }

  public static MembersInjector<MyDownloadProductPresenter> create(
      Provider<ProductAdapter> productAdapterProvider,
      Provider<List<ProductsInfo>> productListProvider) {
    return new MyDownloadProductPresenter_MembersInjector(
        productAdapterProvider, productListProvider);
  }

  @Override
  public void injectMembers(MyDownloadProductPresenter instance) {
    // The adapter is set before the list; neither setter reads the other field, so the order does
    // not change the result.
    injectProductAdapter(instance, productAdapterProvider.get());
    injectProductList(instance, productListProvider.get());
  }

  /**
   * Writes straight to the field, so the presenter field must be reachable from this package; a
   * null argument is stored as it is.
   */
  public static void injectProductAdapter(
      MyDownloadProductPresenter instance, ProductAdapter productAdapter) {
    instance.productAdapter = productAdapter;
  }

  /**
   * Stores the list reference itself, so the presenter and whoever supplied the list hold the same
   * object.
   */
  public static void injectProductList(
      MyDownloadProductPresenter instance, List<ProductsInfo> productList) {
    instance.productList = productList;
  }
}
