/*
 * Builds WeDreamPlanetModel objects for Dagger by pairing a provider of IRepositoryManager, fixed
 * at construction, with newInstance, which get calls once per request.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Kept final: each factory is tied to the one provider it was built with for its whole life.
 */
public final class WeDreamPlanetModel_Factory implements Factory<WeDreamPlanetModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WeDreamPlanetModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WeDreamPlanetModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static WeDreamPlanetModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WeDreamPlanetModel_Factory(repositoryManagerProvider);
  }

  public static WeDreamPlanetModel newInstance(IRepositoryManager repositoryManager) {
    return new WeDreamPlanetModel(repositoryManager);
  }
}
