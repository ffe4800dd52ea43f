/*
 * Provides CreativeBlogDetailModel objects for dependency injection: it stores a provider of the
 * repository manager and passes the provider's value to the model constructor on request.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreativeBlogDetailModel_Factory implements Factory<CreativeBlogDetailModel> {
  /**
   * Not resolved at construction; lookup waits for get().
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CreativeBlogDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {

    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CreativeBlogDetailModel get() {
    // Builds a new model on every call rather than reusing one.
    return newInstance(repositoryManagerProvider.get());
  }

  public static CreativeBlogDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {

    return new CreativeBlogDetailModel_Factory(repositoryManagerProvider);
  }

  public static CreativeBlogDetailModel newInstance(IRepositoryManager repositoryManager) {

    return new CreativeBlogDetailModel(repositoryManager);
  }
}
