/*
 * Supplies CheckoutModel objects to the injector, keeping a Provider of IRepositoryManager and
 * resolving it only when get builds a model.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutModel_Factory implements Factory<CheckoutModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CheckoutModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CheckoutModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static CheckoutModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // create only calls the public constructor, so the two ways of obtaining this factory behave
    // the same.
    return new CheckoutModel_Factory(repositoryManagerProvider);
  }

  public static CheckoutModel newInstance(IRepositoryManager repositoryManager) {
    return new CheckoutModel(repositoryManager);
  }
}
