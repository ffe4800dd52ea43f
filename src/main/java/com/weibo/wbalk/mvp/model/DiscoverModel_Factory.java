/*
 * Builds DiscoverModel objects for dependency injection by resolving the held repository manager
 * provider and passing the value to the model constructor.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverModel_Factory implements Factory<DiscoverModel> {
  /**
   * Held unresolved until get() is called.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DiscoverModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {

    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DiscoverModel get() {
    // Returns a new model on each call.
    return newInstance(repositoryManagerProvider.get());
  }

  public static DiscoverModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {

    return new DiscoverModel_Factory(repositoryManagerProvider);
  }

  public static DiscoverModel newInstance(IRepositoryManager repositoryManager) {

    return new DiscoverModel(repositoryManager);
  }
}
