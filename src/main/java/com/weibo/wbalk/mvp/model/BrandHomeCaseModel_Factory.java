/*
 * Creates BrandHomeCaseModel for injection, reading an IRepositoryManager from its provider each
 * time get is called and handing it to the model constructor.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandHomeCaseModel_Factory implements Factory<BrandHomeCaseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BrandHomeCaseModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BrandHomeCaseModel get() {
    // The FragmentScope on the model is not enforced here; whether one instance is reused per
    // fragment depends on how the component wraps this factory.
    return newInstance(repositoryManagerProvider.get());
  }

  public static BrandHomeCaseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BrandHomeCaseModel_Factory(repositoryManagerProvider);
  }

  public static BrandHomeCaseModel newInstance(IRepositoryManager repositoryManager) {
    return new BrandHomeCaseModel(repositoryManager);
  }
}
