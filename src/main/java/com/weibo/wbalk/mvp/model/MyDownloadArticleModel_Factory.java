/*
 * Supplies MyDownloadArticleModel instances to Dagger, each built around the repository manager
 * taken from the injected provider.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDownloadArticleModel_Factory implements Factory<MyDownloadArticleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyDownloadArticleModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Reads the provider anew on each call and keeps no instance, so every get() yields a new model
   * object.
   */
  @Override
  public MyDownloadArticleModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MyDownloadArticleModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyDownloadArticleModel_Factory(repositoryManagerProvider);
  }

  public static MyDownloadArticleModel newInstance(IRepositoryManager repositoryManager) {
    return new MyDownloadArticleModel(repositoryManager);
  }
}
