/*
 * Creates CourseDetailModel objects for dependency injection by resolving the stored repository
 * manager provider and passing its value to the model constructor.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseDetailModel_Factory implements Factory<CourseDetailModel> {
  /**
   * Resolution is deferred until get() is called.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CourseDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {

    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CourseDetailModel get() {
    // A new model is built on every call.
    return newInstance(repositoryManagerProvider.get());
  }

  public static CourseDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {

    return new CourseDetailModel_Factory(repositoryManagerProvider);
  }

  public static CourseDetailModel newInstance(IRepositoryManager repositoryManager) {

    return new CourseDetailModel(repositoryManager);
  }
}
