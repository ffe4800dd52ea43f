/*
 * Dagger factory for PlanetListModel. It keeps a repository manager provider and creates a new
 * model from that provider's value on each get().
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanetListModel_Factory implements Factory<PlanetListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PlanetListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PlanetListModel get() {
    // Every call yields a new model, so sharing one instance depends on the component's scoping.
    return newInstance(repositoryManagerProvider.get());
  }

  public static PlanetListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PlanetListModel_Factory(repositoryManagerProvider);
  }

  /**
   * This is a direct construction path for when the manager is already resolved.
   */
  public static PlanetListModel newInstance(IRepositoryManager repositoryManager) {
    return new PlanetListModel(repositoryManager);
  }
}
