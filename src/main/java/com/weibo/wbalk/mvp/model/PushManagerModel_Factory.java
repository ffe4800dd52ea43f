/*
 * Dagger factory for PushManagerModel. It keeps a repository manager provider and builds a new
 * model from that provider's value on each get().
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushManagerModel_Factory implements Factory<PushManagerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PushManagerModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PushManagerModel get() {
    // Every call creates a new model, and single-instance behavior per activity comes from the
    // component.
    return newInstance(repositoryManagerProvider.get());
  }

  public static PushManagerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PushManagerModel_Factory(repositoryManagerProvider);
  }

  /**
   * This builds the model directly from a given manager, with no provider lookup.
   */
  public static PushManagerModel newInstance(IRepositoryManager repositoryManager) {
    return new PushManagerModel(repositoryManager);
  }
}
