/*
 * Dagger factory for NewbieTopicModel. Each get() asks its provider for a repository manager and
 * constructs a new model with it.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewbieTopicModel_Factory implements Factory<NewbieTopicModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NewbieTopicModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NewbieTopicModel get() {
    // Each call builds a fresh model, and any scoping or reuse is left to the component wrapping
    // this factory.
    return newInstance(repositoryManagerProvider.get());
  }

  public static NewbieTopicModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NewbieTopicModel_Factory(repositoryManagerProvider);
  }

  /**
   * This builds the model directly from an already resolved manager, with no provider lookup.
   */
  public static NewbieTopicModel newInstance(IRepositoryManager repositoryManager) {
    return new NewbieTopicModel(repositoryManager);
  }
}
