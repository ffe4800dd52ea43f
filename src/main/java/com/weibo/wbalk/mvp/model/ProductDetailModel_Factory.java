/*
 * Dagger factory for ProductDetailModel. It wraps a repository manager provider and builds a new
 * model from that provider's value each time get() is called.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailModel_Factory implements Factory<ProductDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ProductDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ProductDetailModel get() {
    // The provider is asked on every call and no model is kept, so scoping comes from the
    // component.
    return newInstance(repositoryManagerProvider.get());
  }

  public static ProductDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ProductDetailModel_Factory(repositoryManagerProvider);
  }

  /**
   * This builds the model directly from a manager that has already been resolved.
   */
  public static ProductDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new ProductDetailModel(repositoryManager);
  }
}
