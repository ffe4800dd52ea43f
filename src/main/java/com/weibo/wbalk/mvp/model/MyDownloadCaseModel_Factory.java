/*
 * Creates MyDownloadCaseModel objects for Dagger, handing each the repository manager obtained
 * from the held provider.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDownloadCaseModel_Factory implements Factory<MyDownloadCaseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyDownloadCaseModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Nothing is cached: each get() reads the provider and builds a new MyDownloadCaseModel, so
   * sharing comes only from scoping.
   */
  @Override
  public MyDownloadCaseModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MyDownloadCaseModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyDownloadCaseModel_Factory(repositoryManagerProvider);
  }

  public static MyDownloadCaseModel newInstance(IRepositoryManager repositoryManager) {
    return new MyDownloadCaseModel(repositoryManager);
  }
}
