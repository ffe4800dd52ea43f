/*
 * Supplies MyInformationModel instances to Dagger, constructing each around the repository manager
 * from the stored provider.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyInformationModel_Factory implements Factory<MyInformationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyInformationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Every get() asks the provider again and returns a new MyInformationModel; no instance is kept
   * here.
   */
  @Override
  public MyInformationModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MyInformationModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyInformationModel_Factory(repositoryManagerProvider);
  }

  public static MyInformationModel newInstance(IRepositoryManager repositoryManager) {
    return new MyInformationModel(repositoryManager);
  }
}
