/*
 * Supplies MyFavoriteAndPraiseArticleModel instances to Dagger, each built around the repository
 * manager obtained from the injected provider.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFavoriteAndPraiseArticleModel_Factory implements Factory<MyFavoriteAndPraiseArticleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyFavoriteAndPraiseArticleModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Each get() reads the provider anew and constructs a new model; no instance is stored here, so
   * any reuse depends on the binding's scope.
   */
  @Override
  public MyFavoriteAndPraiseArticleModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MyFavoriteAndPraiseArticleModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyFavoriteAndPraiseArticleModel_Factory(repositoryManagerProvider);
  }

  public static MyFavoriteAndPraiseArticleModel newInstance(IRepositoryManager repositoryManager) {
    return new MyFavoriteAndPraiseArticleModel(repositoryManager);
  }
}
