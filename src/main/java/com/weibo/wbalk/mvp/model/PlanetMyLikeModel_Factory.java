/*
 * Dagger factory for PlanetMyLikeModel. Each get() resolves a repository manager from the provider
 * and passes it to a new model.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanetMyLikeModel_Factory implements Factory<PlanetMyLikeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PlanetMyLikeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PlanetMyLikeModel get() {
    // The provider is queried on each call, and no instance is cached here.
    return newInstance(repositoryManagerProvider.get());
  }

  public static PlanetMyLikeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PlanetMyLikeModel_Factory(repositoryManagerProvider);
  }

  /**
   * This builds the model straight from a given manager, skipping the provider.
   */
  public static PlanetMyLikeModel newInstance(IRepositoryManager repositoryManager) {
    return new PlanetMyLikeModel(repositoryManager);
  }
}
