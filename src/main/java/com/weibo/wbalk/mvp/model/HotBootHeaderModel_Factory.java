/*
 * Dagger Factory that constructs HotBootHeaderModel objects. Its one dependency, an
 * IRepositoryManager, is resolved through the stored Provider each time.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotBootHeaderModel_Factory implements Factory<HotBootHeaderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HotBootHeaderModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HotBootHeaderModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static HotBootHeaderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HotBootHeaderModel_Factory(repositoryManagerProvider);
  }

  /**
   * Static path that builds the model from a manager the caller already has, with no Provider
   * lookup involved.
   */
  public static HotBootHeaderModel newInstance(IRepositoryManager repositoryManager) {
    return new HotBootHeaderModel(repositoryManager);
  }
}
