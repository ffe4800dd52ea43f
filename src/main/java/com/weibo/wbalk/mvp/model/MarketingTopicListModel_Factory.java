/*
 * Supplies MarketingTopicListModel objects to Dagger, each built around the repository manager
 * obtained from the injected provider.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketingTopicListModel_Factory implements Factory<MarketingTopicListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MarketingTopicListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Each call reads the provider and creates a new model; this class stores no instance, so reuse
   * depends on the binding's scope.
   */
  @Override
  public MarketingTopicListModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MarketingTopicListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MarketingTopicListModel_Factory(repositoryManagerProvider);
  }

  public static MarketingTopicListModel newInstance(IRepositoryManager repositoryManager) {
    return new MarketingTopicListModel(repositoryManager);
  }
}
