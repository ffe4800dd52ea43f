/*
 * Creates MyInformationEditModel objects for Dagger, handing each the repository manager the
 * injected provider returns.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyInformationEditModel_Factory implements Factory<MyInformationEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyInformationEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Reads the provider on every call and caches nothing, so each get() builds a new model; any
   * reuse comes from scoping.
   */
  @Override
  public MyInformationEditModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MyInformationEditModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyInformationEditModel_Factory(repositoryManagerProvider);
  }

  public static MyInformationEditModel newInstance(IRepositoryManager repositoryManager) {
    return new MyInformationEditModel(repositoryManager);
  }
}
