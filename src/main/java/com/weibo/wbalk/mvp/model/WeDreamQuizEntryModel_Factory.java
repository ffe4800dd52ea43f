/*
 * Creates WeDreamQuizEntryModel instances: create and the constructor capture a provider of
 * IRepositoryManager, and get resolves that provider and passes the manager to newInstance,
 * yielding a new model each call.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeDreamQuizEntryModel_Factory implements Factory<WeDreamQuizEntryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WeDreamQuizEntryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WeDreamQuizEntryModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static WeDreamQuizEntryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WeDreamQuizEntryModel_Factory(repositoryManagerProvider);
  }

  /**
   * The one place the model's constructor is called, shared by get and direct callers.
   */
  public static WeDreamQuizEntryModel newInstance(IRepositoryManager repositoryManager) {
    return new WeDreamQuizEntryModel(repositoryManager);
  }
}
