/*
 * Produces WeDreamLessonListModel objects: the stored provider supplies an IRepositoryManager on
 * each get call, and newInstance wraps it in a freshly constructed model, so no model is reused
 * across calls.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeDreamLessonListModel_Factory implements Factory<WeDreamLessonListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WeDreamLessonListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WeDreamLessonListModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it gives the graph a static way to obtain the factory.
   */
  public static WeDreamLessonListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WeDreamLessonListModel_Factory(repositoryManagerProvider);
  }

  public static WeDreamLessonListModel newInstance(IRepositoryManager repositoryManager) {
    return new WeDreamLessonListModel(repositoryManager);
  }
}
