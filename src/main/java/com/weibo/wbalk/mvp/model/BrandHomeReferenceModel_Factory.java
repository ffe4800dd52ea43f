/*
 * Hands out BrandHomeReferenceModel instances to the dependency graph: the constructor keeps a
 * Provider of IRepositoryManager, and get resolves it and builds the model through newInstance.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandHomeReferenceModel_Factory implements Factory<BrandHomeReferenceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BrandHomeReferenceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BrandHomeReferenceModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  /**
   * create does no checks on the provider, so a null provider only fails later, when get
   * dereferences it.
   */
  public static BrandHomeReferenceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BrandHomeReferenceModel_Factory(repositoryManagerProvider);
  }

  public static BrandHomeReferenceModel newInstance(IRepositoryManager repositoryManager) {
    return new BrandHomeReferenceModel(repositoryManager);
  }
}
