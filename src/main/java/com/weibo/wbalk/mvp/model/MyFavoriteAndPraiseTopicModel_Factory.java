/*
 * Supplies MyFavoriteAndPraiseTopicModel instances to Dagger, each built around the repository
 * manager obtained from the held provider.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFavoriteAndPraiseTopicModel_Factory implements Factory<MyFavoriteAndPraiseTopicModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyFavoriteAndPraiseTopicModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Each call reads the provider and creates a new model; nothing is stored between calls, so
   * sharing depends on the binding's scope.
   */
  @Override
  public MyFavoriteAndPraiseTopicModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MyFavoriteAndPraiseTopicModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyFavoriteAndPraiseTopicModel_Factory(repositoryManagerProvider);
  }

  public static MyFavoriteAndPraiseTopicModel newInstance(IRepositoryManager repositoryManager) {
    return new MyFavoriteAndPraiseTopicModel(repositoryManager);
  }
}
