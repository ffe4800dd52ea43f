/*
 * Supplies new WeDreamMyCenterModel instances: get reads an IRepositoryManager from the provider
 * passed into the constructor or create, then builds the model with it via newInstance.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeDreamMyCenterModel_Factory implements Factory<WeDreamMyCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WeDreamMyCenterModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WeDreamMyCenterModel get() {
    // The provider is consulted again on every call, so nothing from an earlier get is carried
    // over.
    return newInstance(repositoryManagerProvider.get());
  }

  public static WeDreamMyCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WeDreamMyCenterModel_Factory(repositoryManagerProvider);
  }

  public static WeDreamMyCenterModel newInstance(IRepositoryManager repositoryManager) {
    return new WeDreamMyCenterModel(repositoryManager);
  }
}
