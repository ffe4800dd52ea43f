/*
 * Provides WeDreamQuizListModel objects: a provider of IRepositoryManager is stored at
 * construction, and each get call asks it for a manager and constructs a new model from it through
 * newInstance.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeDreamQuizListModel_Factory implements Factory<WeDreamQuizListModel> {
  /**
   * Read on each get; the factory caches neither the manager nor any model.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WeDreamQuizListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WeDreamQuizListModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static WeDreamQuizListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WeDreamQuizListModel_Factory(repositoryManagerProvider);
  }

  public static WeDreamQuizListModel newInstance(IRepositoryManager repositoryManager) {
    return new WeDreamQuizListModel(repositoryManager);
  }
}
