/*
 * Creates MyFavoriteAndPraiseCaseModel objects for Dagger, handing each the repository manager
 * that the held provider returns.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFavoriteAndPraiseCaseModel_Factory implements Factory<MyFavoriteAndPraiseCaseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyFavoriteAndPraiseCaseModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Nothing is cached: every call asks the provider again and builds a new model, so any sharing
   * comes from the binding's scope.
   */
  @Override
  public MyFavoriteAndPraiseCaseModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MyFavoriteAndPraiseCaseModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyFavoriteAndPraiseCaseModel_Factory(repositoryManagerProvider);
  }

  public static MyFavoriteAndPraiseCaseModel newInstance(IRepositoryManager repositoryManager) {
    return new MyFavoriteAndPraiseCaseModel(repositoryManager);
  }
}
