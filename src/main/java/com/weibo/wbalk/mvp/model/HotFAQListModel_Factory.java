/*
 * Dagger Factory for HotFAQListModel. It wraps the repository-manager Provider and delegates
 * construction to the static newInstance.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotFAQListModel_Factory implements Factory<HotFAQListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HotFAQListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HotFAQListModel get() {
    // The provider is queried at call time rather than in the constructor, so each model gets
    // whatever manager the provider supplies at that moment.
    return newInstance(repositoryManagerProvider.get());
  }

  public static HotFAQListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HotFAQListModel_Factory(repositoryManagerProvider);
  }

  public static HotFAQListModel newInstance(IRepositoryManager repositoryManager) {
    return new HotFAQListModel(repositoryManager);
  }
}
