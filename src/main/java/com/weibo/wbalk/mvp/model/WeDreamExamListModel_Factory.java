/*
 * Builds WeDreamExamListModel instances for Dagger: create wraps a provider of IRepositoryManager,
 * and each get call reads that provider and hands the result to newInstance, so every call yields
 * a new model.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeDreamExamListModel_Factory implements Factory<WeDreamExamListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WeDreamExamListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WeDreamExamListModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static WeDreamExamListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WeDreamExamListModel_Factory(repositoryManagerProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a repository manager.
   */
  public static WeDreamExamListModel newInstance(IRepositoryManager repositoryManager) {
    return new WeDreamExamListModel(repositoryManager);
  }
}
