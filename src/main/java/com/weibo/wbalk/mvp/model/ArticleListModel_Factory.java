/*
 * Supplies ArticleListModel instances for dependency injection by pulling an IRepositoryManager
 * from the stored provider and passing it to the model's constructor.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleListModel_Factory implements Factory<ArticleListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ArticleListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ArticleListModel get() {
    // Each get() call builds a new model; any reuse across calls depends on scoping applied
    // outside this factory.
    return newInstance(repositoryManagerProvider.get());
  }

  public static ArticleListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ArticleListModel_Factory(repositoryManagerProvider);
  }

  public static ArticleListModel newInstance(IRepositoryManager repositoryManager) {
    return new ArticleListModel(repositoryManager);
  }
}
