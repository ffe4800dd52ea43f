/*
 * Builds CollegePurchaseModel objects for dependency injection by holding a provider of the
 * repository manager and passing the provider's value to the model constructor.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollegePurchaseModel_Factory implements Factory<CollegePurchaseModel> {
  /**
   * Kept unresolved, so the repository manager is only fetched when get() runs.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CollegePurchaseModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {

    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CollegePurchaseModel get() {
    // Each call constructs a new model and asks the provider again.
    return newInstance(repositoryManagerProvider.get());
  }

  public static CollegePurchaseModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {

    return new CollegePurchaseModel_Factory(repositoryManagerProvider);
  }

  public static CollegePurchaseModel newInstance(IRepositoryManager repositoryManager) {

    return new CollegePurchaseModel(repositoryManager);
  }
}
