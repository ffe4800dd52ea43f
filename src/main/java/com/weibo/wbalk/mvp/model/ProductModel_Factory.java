/*
 * Dagger factory for ProductModel. Each get() takes a repository manager from the provider and
 * builds a new model with it.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductModel_Factory implements Factory<ProductModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ProductModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ProductModel get() {
    // A new model comes out of each call, and the activity scope is kept by the component.
    return newInstance(repositoryManagerProvider.get());
  }

  public static ProductModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ProductModel_Factory(repositoryManagerProvider);
  }

  /**
   * This constructs the model from a manager already resolved, bypassing the provider.
   */
  public static ProductModel newInstance(IRepositoryManager repositoryManager) {
    return new ProductModel(repositoryManager);
  }
}
