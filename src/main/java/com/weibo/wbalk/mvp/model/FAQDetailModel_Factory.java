/*
 * Dagger factory for FAQDetailModel. It holds a provider of IRepositoryManager, and on each get
 * call it obtains a manager and builds a new FAQDetailModel through newInstance.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FAQDetailModel_Factory implements Factory<FAQDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FAQDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FAQDetailModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static FAQDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // create and the constructor are equivalent ways to obtain this factory around the same
    // provider.
    return new FAQDetailModel_Factory(repositoryManagerProvider);
  }

  public static FAQDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new FAQDetailModel(repositoryManager);
  }
}
