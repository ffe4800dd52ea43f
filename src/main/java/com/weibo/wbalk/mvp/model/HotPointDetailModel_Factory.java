/*
 * Dagger Factory that supplies HotPointDetailModel objects. The only field kept is the Provider
 * for the IRepositoryManager passed to each new model.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotPointDetailModel_Factory implements Factory<HotPointDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HotPointDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HotPointDetailModel get() {
    // No instance is remembered, so two get() calls return two separate HotPointDetailModel
    // objects.
    return newInstance(repositoryManagerProvider.get());
  }

  public static HotPointDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HotPointDetailModel_Factory(repositoryManagerProvider);
  }

  public static HotPointDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new HotPointDetailModel(repositoryManager);
  }
}
