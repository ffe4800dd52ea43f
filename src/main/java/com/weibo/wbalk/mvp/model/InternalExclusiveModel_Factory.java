/*
 * Dagger Factory producing InternalExclusiveModel objects from a stored Provider of
 * IRepositoryManager.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalExclusiveModel_Factory implements Factory<InternalExclusiveModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public InternalExclusiveModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public InternalExclusiveModel get() {
    // Calls the provider and then newInstance, returning a new InternalExclusiveModel each time.
    // Any reuse depends on the caller.
    return newInstance(repositoryManagerProvider.get());
  }

  public static InternalExclusiveModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new InternalExclusiveModel_Factory(repositoryManagerProvider);
  }

  public static InternalExclusiveModel newInstance(IRepositoryManager repositoryManager) {
    return new InternalExclusiveModel(repositoryManager);
  }
}
