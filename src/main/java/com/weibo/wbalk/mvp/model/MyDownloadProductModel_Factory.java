/*
 * Supplies MyDownloadProductModel instances to Dagger, constructing each around the repository
 * manager the injected provider returns.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDownloadProductModel_Factory implements Factory<MyDownloadProductModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyDownloadProductModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Every call asks the provider again and creates a new model; this class keeps no instance
   * between calls.
   */
  @Override
  public MyDownloadProductModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MyDownloadProductModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyDownloadProductModel_Factory(repositoryManagerProvider);
  }

  public static MyDownloadProductModel newInstance(IRepositoryManager repositoryManager) {
    return new MyDownloadProductModel(repositoryManager);
  }
}
