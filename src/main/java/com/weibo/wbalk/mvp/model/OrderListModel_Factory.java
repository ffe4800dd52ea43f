/*
 * Dagger factory for OrderListModel. It stores a repository manager provider and builds a new
 * model from it on each get().
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderListModel_Factory implements Factory<OrderListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrderListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OrderListModel get() {
    // A new model is built per call, and the fragment-scoped component is what keeps a single
    // instance.
    return newInstance(repositoryManagerProvider.get());
  }

  public static OrderListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderListModel_Factory(repositoryManagerProvider);
  }

  /**
   * This creates the model from an already resolved manager, bypassing the provider.
   */
  public static OrderListModel newInstance(IRepositoryManager repositoryManager) {
    return new OrderListModel(repositoryManager);
  }
}
