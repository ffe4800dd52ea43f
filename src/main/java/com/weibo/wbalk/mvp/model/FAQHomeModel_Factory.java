/*
 * Dagger factory for FAQHomeModel. The constructor stores a provider of IRepositoryManager, and
 * each get call pulls a manager from it and passes it to newInstance for a new model.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FAQHomeModel_Factory implements Factory<FAQHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FAQHomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FAQHomeModel get() {
    // The provider is read per call, so this factory itself caches neither the manager nor the
    // model.
    return newInstance(repositoryManagerProvider.get());
  }

  public static FAQHomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FAQHomeModel_Factory(repositoryManagerProvider);
  }

  public static FAQHomeModel newInstance(IRepositoryManager repositoryManager) {
    return new FAQHomeModel(repositoryManager);
  }
}
