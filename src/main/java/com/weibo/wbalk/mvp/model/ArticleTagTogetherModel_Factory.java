/*
 * Builds ArticleTagTogetherModel objects for the injector. The provider is stored once at
 * construction and consulted afresh on every get, so each call receives whatever
 * IRepositoryManager the provider returns at that moment.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleTagTogetherModel_Factory implements Factory<ArticleTagTogetherModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * The provider is not resolved here, which defers obtaining the repository manager until a model
   * is requested.
   */
  public ArticleTagTogetherModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ArticleTagTogetherModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static ArticleTagTogetherModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ArticleTagTogetherModel_Factory(repositoryManagerProvider);
  }

  public static ArticleTagTogetherModel newInstance(IRepositoryManager repositoryManager) {
    return new ArticleTagTogetherModel(repositoryManager);
  }
}
