/*
 * Dagger factory for ExamModel. It keeps a provider of IRepositoryManager, and each get call
 * fetches a manager from it and builds a new ExamModel through newInstance.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExamModel_Factory implements Factory<ExamModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ExamModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ExamModel get() {
    // The provider is queried per call, so any sharing of the manager depends on the provider.
    return newInstance(repositoryManagerProvider.get());
  }

  public static ExamModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ExamModel_Factory(repositoryManagerProvider);
  }

  public static ExamModel newInstance(IRepositoryManager repositoryManager) {
    return new ExamModel(repositoryManager);
  }
}
