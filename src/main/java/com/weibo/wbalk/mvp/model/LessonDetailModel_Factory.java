/*
 * Creates LessonDetailModel objects for Dagger, handing each one the repository manager taken from
 * the injected provider.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonDetailModel_Factory implements Factory<LessonDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public LessonDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Reads the provider on every call and keeps no instance, so each get() builds a new model; any
   * sharing depends on how the binding is scoped, not on this class.
   */
  @Override
  public LessonDetailModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static LessonDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LessonDetailModel_Factory(repositoryManagerProvider);
  }

  public static LessonDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new LessonDetailModel(repositoryManager);
  }
}
