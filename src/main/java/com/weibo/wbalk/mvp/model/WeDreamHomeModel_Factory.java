/*
 * Hands out WeDreamHomeModel objects: get pulls an IRepositoryManager from the provider given at
 * construction and passes it to newInstance, which calls the model's constructor.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeDreamHomeModel_Factory implements Factory<WeDreamHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WeDreamHomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WeDreamHomeModel get() {
    // Whether successive models share one repository manager depends on how the provider's binding
    // is scoped, not on this class.
    return newInstance(repositoryManagerProvider.get());
  }

  public static WeDreamHomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WeDreamHomeModel_Factory(repositoryManagerProvider);
  }

  public static WeDreamHomeModel newInstance(IRepositoryManager repositoryManager) {
    return new WeDreamHomeModel(repositoryManager);
  }
}
