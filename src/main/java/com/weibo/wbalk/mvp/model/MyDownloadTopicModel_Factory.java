/*
 * Builds MyDownloadTopicModel objects for Dagger, passing each the repository manager read from
 * the stored provider.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDownloadTopicModel_Factory implements Factory<MyDownloadTopicModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyDownloadTopicModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Reads the provider at every call and holds no instance, so each get() returns a freshly
   * constructed model.
   */
  @Override
  public MyDownloadTopicModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MyDownloadTopicModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyDownloadTopicModel_Factory(repositoryManagerProvider);
  }

  public static MyDownloadTopicModel newInstance(IRepositoryManager repositoryManager) {
    return new MyDownloadTopicModel(repositoryManager);
  }
}
