/*
 * Dagger Factory for HotPointListModel. It holds the repository-manager Provider and builds one
 * model per get() call.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotPointListModel_Factory implements Factory<HotPointListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HotPointListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HotPointListModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static HotPointListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HotPointListModel_Factory(repositoryManagerProvider);
  }

  /**
   * This is also usable without a factory object when a manager is already in hand, for example in
   * a test.
   */
  public static HotPointListModel newInstance(IRepositoryManager repositoryManager) {
    return new HotPointListModel(repositoryManager);
  }
}
