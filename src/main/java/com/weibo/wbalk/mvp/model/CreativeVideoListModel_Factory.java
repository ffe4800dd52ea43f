/*
 * Supplies CreativeVideoListModel objects for dependency injection by keeping a repository manager
 * provider and passing its resolved value to the model constructor when an instance is requested.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreativeVideoListModel_Factory implements Factory<CreativeVideoListModel> {
  /**
   * Resolved lazily on each get() call.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CreativeVideoListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {

    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CreativeVideoListModel get() {
    // A new model is created every time this runs.
    return newInstance(repositoryManagerProvider.get());
  }

  public static CreativeVideoListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {

    return new CreativeVideoListModel_Factory(repositoryManagerProvider);
  }

  public static CreativeVideoListModel newInstance(IRepositoryManager repositoryManager) {

    return new CreativeVideoListModel(repositoryManager);
  }
}
