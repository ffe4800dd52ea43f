/*
 * Dagger factory that builds NewbieCourseListModel objects. Each get() pulls a repository manager
 * from the wrapped provider and passes it to the model's constructor.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewbieCourseListModel_Factory implements Factory<NewbieCourseListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NewbieCourseListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NewbieCourseListModel get() {
    // The provider is asked on every call, so whether instances share one manager depends on how
    // that provider is bound.
    return newInstance(repositoryManagerProvider.get());
  }

  public static NewbieCourseListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NewbieCourseListModel_Factory(repositoryManagerProvider);
  }

  /**
   * The static path lets generated component code build the model when a manager is already in
   * hand, skipping the provider.
   */
  public static NewbieCourseListModel newInstance(IRepositoryManager repositoryManager) {
    return new NewbieCourseListModel(repositoryManager);
  }
}
