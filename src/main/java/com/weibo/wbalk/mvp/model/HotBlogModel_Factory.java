/*
 * Dagger Factory for HotBlogModel that keeps only the repository-manager Provider. It offers both
 * an instance path through get() and static create and newInstance helpers.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotBlogModel_Factory implements Factory<HotBlogModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HotBlogModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HotBlogModel get() {
    // Each call reads the provider again and returns a new model, because nothing is cached in
    // this class.
    return newInstance(repositoryManagerProvider.get());
  }

  public static HotBlogModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HotBlogModel_Factory(repositoryManagerProvider);
  }

  public static HotBlogModel newInstance(IRepositoryManager repositoryManager) {
    return new HotBlogModel(repositoryManager);
  }
}
