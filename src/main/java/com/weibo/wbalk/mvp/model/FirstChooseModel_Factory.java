package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FirstChooseModel. It keeps a provider of IRepositoryManager, and each get
 * call obtains a manager from it and passes it to newInstance, which builds a new model every
 * time.
 */
public final class FirstChooseModel_Factory implements Factory<FirstChooseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FirstChooseModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FirstChooseModel get() {
    // The provider is queried on each call, so whether models share one manager depends on the
    // provider's scoping.
    return newInstance(repositoryManagerProvider.get());
  }

  public static FirstChooseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FirstChooseModel_Factory(repositoryManagerProvider);
  }

  public static FirstChooseModel newInstance(IRepositoryManager repositoryManager) {
    return new FirstChooseModel(repositoryManager);
  }
}
