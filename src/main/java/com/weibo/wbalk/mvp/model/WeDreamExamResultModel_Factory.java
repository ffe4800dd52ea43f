/*
 * Supplies WeDreamExamResultModel objects on demand: the factory keeps only a provider of
 * IRepositoryManager, and get asks it for a manager each time before constructing the model
 * through newInstance.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeDreamExamResultModel_Factory implements Factory<WeDreamExamResultModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WeDreamExamResultModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WeDreamExamResultModel get() {
    // No instance is cached here, so two get calls return two distinct models.
    return newInstance(repositoryManagerProvider.get());
  }

  public static WeDreamExamResultModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WeDreamExamResultModel_Factory(repositoryManagerProvider);
  }

  public static WeDreamExamResultModel newInstance(IRepositoryManager repositoryManager) {
    return new WeDreamExamResultModel(repositoryManager);
  }
}
