/*
 * Creates CreativeBlogListModel objects for dependency injection by resolving the held repository
 * manager provider and handing the result to the model constructor.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreativeBlogListModel_Factory implements Factory<CreativeBlogListModel> {
  /**
   * Lookup of the repository manager is deferred to get().
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CreativeBlogListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {

    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CreativeBlogListModel get() {
    // Produces a new model on each call, asking the provider again every time.
    return newInstance(repositoryManagerProvider.get());
  }

  public static CreativeBlogListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {

    return new CreativeBlogListModel_Factory(repositoryManagerProvider);
  }

  public static CreativeBlogListModel newInstance(IRepositoryManager repositoryManager) {

    return new CreativeBlogListModel(repositoryManager);
  }
}
