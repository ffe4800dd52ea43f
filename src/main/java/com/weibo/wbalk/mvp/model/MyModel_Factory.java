/*
 * Builds MyModel objects for Dagger, passing each the repository manager read from the injected
 * provider.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyModel_Factory implements Factory<MyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * No instance is cached: each call reads the provider and constructs a new MyModel.
   */
  @Override
  public MyModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MyModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyModel_Factory(repositoryManagerProvider);
  }

  public static MyModel newInstance(IRepositoryManager repositoryManager) {
    return new MyModel(repositoryManager);
  }
}
