/*
 * Dagger factory for OfflineCacheModel. Each get() asks the stored provider for a repository
 * manager and constructs a new model around it.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineCacheModel_Factory implements Factory<OfflineCacheModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OfflineCacheModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OfflineCacheModel get() {
    // A fresh model comes out of every call, and sharing a single instance per activity is handled
    // by the scoped component.
    return newInstance(repositoryManagerProvider.get());
  }

  public static OfflineCacheModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OfflineCacheModel_Factory(repositoryManagerProvider);
  }

  /**
   * This constructs the model from a manager that is already resolved, without touching the
   * provider.
   */
  public static OfflineCacheModel newInstance(IRepositoryManager repositoryManager) {
    return new OfflineCacheModel(repositoryManager);
  }
}
