/*
 * Dagger factory for ExamNewModel. create wraps a provider of IRepositoryManager, and each get
 * call obtains a manager from that provider and passes it to newInstance, which constructs a new
 * model.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExamNewModel_Factory implements Factory<ExamNewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ExamNewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ExamNewModel get() {
    // The manager is fetched on every call rather than cached, so the provider alone decides
    // whether it is shared.
    return newInstance(repositoryManagerProvider.get());
  }

  public static ExamNewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ExamNewModel_Factory(repositoryManagerProvider);
  }

  public static ExamNewModel newInstance(IRepositoryManager repositoryManager) {
    return new ExamNewModel(repositoryManager);
  }
}
