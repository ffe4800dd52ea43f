package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for BrandHomeAboutModel. get() creates a new instance per call; the activity
 * scope decides whether it is reused.
 */
public final class BrandHomeAboutModel_Factory implements Factory<BrandHomeAboutModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BrandHomeAboutModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BrandHomeAboutModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static BrandHomeAboutModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BrandHomeAboutModel_Factory(repositoryManagerProvider);
  }

  /**
   * newInstance bypasses the provider and takes the repository manager directly.
   */
  public static BrandHomeAboutModel newInstance(IRepositoryManager repositoryManager) {
    return new BrandHomeAboutModel(repositoryManager);
  }
}
