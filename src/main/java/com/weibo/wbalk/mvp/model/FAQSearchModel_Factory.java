/*
 * Dagger factory for FAQSearchModel. It wraps a provider of IRepositoryManager, and each get call
 * fetches a manager from that provider and constructs a new FAQSearchModel through newInstance.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FAQSearchModel_Factory implements Factory<FAQSearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FAQSearchModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FAQSearchModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static FAQSearchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FAQSearchModel_Factory(repositoryManagerProvider);
  }

  /**
   * newInstance takes an already obtained manager, so it can build a model without going through a
   * provider.
   */
  public static FAQSearchModel newInstance(IRepositoryManager repositoryManager) {
    return new FAQSearchModel(repositoryManager);
  }
}
