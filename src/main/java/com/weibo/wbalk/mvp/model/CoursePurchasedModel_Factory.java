/*
 * Provides CoursePurchasedModel objects for dependency injection by resolving a held repository
 * manager provider and passing the result to the model constructor.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursePurchasedModel_Factory implements Factory<CoursePurchasedModel> {
  /**
   * Resolved only when get() runs.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CoursePurchasedModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {

    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CoursePurchasedModel get() {
    // Each call creates a separate model from the provider's current value.
    return newInstance(repositoryManagerProvider.get());
  }

  public static CoursePurchasedModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {

    return new CoursePurchasedModel_Factory(repositoryManagerProvider);
  }

  public static CoursePurchasedModel newInstance(IRepositoryManager repositoryManager) {

    return new CoursePurchasedModel(repositoryManager);
  }
}
