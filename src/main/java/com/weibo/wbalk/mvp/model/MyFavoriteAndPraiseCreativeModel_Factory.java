/*
 * Supplies MyFavoriteAndPraiseCreativeModel instances to Dagger, constructing each around the
 * repository manager taken from the injected provider.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFavoriteAndPraiseCreativeModel_Factory implements Factory<MyFavoriteAndPraiseCreativeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyFavoriteAndPraiseCreativeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Reads the provider on every call and keeps no instance, so each get() yields a new model;
   * reuse depends on how the binding is scoped.
   */
  @Override
  public MyFavoriteAndPraiseCreativeModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MyFavoriteAndPraiseCreativeModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyFavoriteAndPraiseCreativeModel_Factory(repositoryManagerProvider);
  }

  public static MyFavoriteAndPraiseCreativeModel newInstance(IRepositoryManager repositoryManager) {
    return new MyFavoriteAndPraiseCreativeModel(repositoryManager);
  }
}
