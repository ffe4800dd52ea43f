/*
 * Produces WeDreamWrongCollectionModel objects for dependency injection; the factory stores a
 * provider of IRepositoryManager, and get resolves it and calls newInstance, which constructs a
 * new model around that manager.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeDreamWrongCollectionModel_Factory implements Factory<WeDreamWrongCollectionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WeDreamWrongCollectionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WeDreamWrongCollectionModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static WeDreamWrongCollectionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WeDreamWrongCollectionModel_Factory(repositoryManagerProvider);
  }

  /**
   * Needs no factory state, so it works without a provider when a manager is already at hand.
   */
  public static WeDreamWrongCollectionModel newInstance(IRepositoryManager repositoryManager) {
    return new WeDreamWrongCollectionModel(repositoryManager);
  }
}
