/*
 * Dagger factory for PlanetMyPublishModel. Each get() asks the stored provider for a repository
 * manager and builds a new model from it.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanetMyPublishModel_Factory implements Factory<PlanetMyPublishModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PlanetMyPublishModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PlanetMyPublishModel get() {
    // A new model is produced on every call, and reuse is left to the scoped component that wraps
    // this factory.
    return newInstance(repositoryManagerProvider.get());
  }

  public static PlanetMyPublishModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PlanetMyPublishModel_Factory(repositoryManagerProvider);
  }

  /**
   * This is a static constructor path for when the manager is already available.
   */
  public static PlanetMyPublishModel newInstance(IRepositoryManager repositoryManager) {
    return new PlanetMyPublishModel(repositoryManager);
  }
}
