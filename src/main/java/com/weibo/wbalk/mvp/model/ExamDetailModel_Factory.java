/*
 * Dagger factory for ExamDetailModel. A provider of IRepositoryManager is stored at construction,
 * and each get call pulls a manager from it and passes it to newInstance, so every call returns a
 * freshly built model.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExamDetailModel_Factory implements Factory<ExamDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ExamDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ExamDetailModel get() {
    // The provider is read on each call, so the manager instance the model receives follows the
    // provider's scoping.
    return newInstance(repositoryManagerProvider.get());
  }

  public static ExamDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ExamDetailModel_Factory(repositoryManagerProvider);
  }

  public static ExamDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new ExamDetailModel(repositoryManager);
  }
}
