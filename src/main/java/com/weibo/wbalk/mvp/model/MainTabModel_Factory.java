/*
 * Builds MainTabModel instances for Dagger, giving each the repository manager read from the held
 * provider.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainTabModel_Factory implements Factory<MainTabModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MainTabModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * No instance is kept here: each get() asks the provider and constructs a new MainTabModel.
   */
  @Override
  public MainTabModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MainTabModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MainTabModel_Factory(repositoryManagerProvider);
  }

  public static MainTabModel newInstance(IRepositoryManager repositoryManager) {
    return new MainTabModel(repositoryManager);
  }
}
