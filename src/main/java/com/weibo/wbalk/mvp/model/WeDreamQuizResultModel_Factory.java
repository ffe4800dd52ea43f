/*
 * Hands Dagger new WeDreamQuizResultModel instances, each built by newInstance from an
 * IRepositoryManager that get fetches from the provider captured in create or the constructor.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeDreamQuizResultModel_Factory implements Factory<WeDreamQuizResultModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WeDreamQuizResultModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WeDreamQuizResultModel get() {
    // Two calls give two separate models, since nothing here stores the result.
    return newInstance(repositoryManagerProvider.get());
  }

  public static WeDreamQuizResultModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WeDreamQuizResultModel_Factory(repositoryManagerProvider);
  }

  public static WeDreamQuizResultModel newInstance(IRepositoryManager repositoryManager) {
    return new WeDreamQuizResultModel(repositoryManager);
  }
}
