/*
 * Builds CourseListModel objects for dependency injection: the held provider of the repository
 * manager is resolved and its value passed to the model constructor.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseListModel_Factory implements Factory<CourseListModel> {
  /**
   * Stays unresolved until a model is requested.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CourseListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {

    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CourseListModel get() {
    // Returns a new model each time it is called.
    return newInstance(repositoryManagerProvider.get());
  }

  public static CourseListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {

    return new CourseListModel_Factory(repositoryManagerProvider);
  }

  public static CourseListModel newInstance(IRepositoryManager repositoryManager) {

    return new CourseListModel(repositoryManager);
  }
}
