/*
 * Produces CaseDetailModel for the activity component by resolving the stored IRepositoryManager
 * provider inside get and constructing the model through newInstance.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaseDetailModel_Factory implements Factory<CaseDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CaseDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CaseDetailModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static CaseDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CaseDetailModel_Factory(repositoryManagerProvider);
  }

  /**
   * Because get routes through newInstance, this factory calls the model's constructor from one
   * place only.
   */
  public static CaseDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new CaseDetailModel(repositoryManager);
  }
}
