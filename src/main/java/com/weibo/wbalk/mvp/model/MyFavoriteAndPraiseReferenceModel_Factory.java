/*
 * Builds MyFavoriteAndPraiseReferenceModel objects for Dagger, passing each the repository manager
 * read from the stored provider.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFavoriteAndPraiseReferenceModel_Factory implements Factory<MyFavoriteAndPraiseReferenceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyFavoriteAndPraiseReferenceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Every get() asks the provider again and constructs a new model; this class holds no instance,
   * so any reuse comes from the binding's scope.
   */
  @Override
  public MyFavoriteAndPraiseReferenceModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MyFavoriteAndPraiseReferenceModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyFavoriteAndPraiseReferenceModel_Factory(repositoryManagerProvider);
  }

  public static MyFavoriteAndPraiseReferenceModel newInstance(IRepositoryManager repositoryManager) {
    return new MyFavoriteAndPraiseReferenceModel(repositoryManager);
  }
}
