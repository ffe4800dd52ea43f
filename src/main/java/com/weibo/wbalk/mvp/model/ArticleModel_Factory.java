/*
 * Provides ArticleModel through a Dagger Factory: create wraps a Provider of IRepositoryManager,
 * and get resolves that provider and delegates to newInstance, which calls the model constructor
 * directly.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleModel_Factory implements Factory<ArticleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ArticleModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ArticleModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static ArticleModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ArticleModel_Factory(repositoryManagerProvider);
  }

  /**
   * newInstance takes an already resolved IRepositoryManager, so callers can build a model without
   * going through a Provider.
   */
  public static ArticleModel newInstance(IRepositoryManager repositoryManager) {
    return new ArticleModel(repositoryManager);
  }
}
