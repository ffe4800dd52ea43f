/*
 * Builds CreativeForwardModel objects for dependency injection: the stored repository manager
 * provider is resolved on demand and its value given to the model constructor.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreativeForwardModel_Factory implements Factory<CreativeForwardModel> {
  /**
   * Kept as a provider, so nothing is resolved until get() runs.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CreativeForwardModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {

    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CreativeForwardModel get() {
    // Each call yields a fresh model.
    return newInstance(repositoryManagerProvider.get());
  }

  public static CreativeForwardModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {

    return new CreativeForwardModel_Factory(repositoryManagerProvider);
  }

  public static CreativeForwardModel newInstance(IRepositoryManager repositoryManager) {

    return new CreativeForwardModel(repositoryManager);
  }
}
