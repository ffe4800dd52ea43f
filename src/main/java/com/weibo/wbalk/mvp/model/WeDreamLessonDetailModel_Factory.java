/*
 * Constructs WeDreamLessonDetailModel instances for dependency injection; create and the
 * constructor store a provider of IRepositoryManager, and get resolves it and delegates to
 * newInstance for the actual construction.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeDreamLessonDetailModel_Factory implements Factory<WeDreamLessonDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WeDreamLessonDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WeDreamLessonDetailModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static WeDreamLessonDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WeDreamLessonDetailModel_Factory(repositoryManagerProvider);
  }

  /**
   * Static, so a model can be built straight from a manager; get routes through here too.
   */
  public static WeDreamLessonDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new WeDreamLessonDetailModel(repositoryManager);
  }
}
