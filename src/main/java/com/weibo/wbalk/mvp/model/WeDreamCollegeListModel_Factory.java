/*
 * Builds a WeDreamCollegeListModel from a repository manager: get pulls the manager from the
 * provider and passes it to newInstance, which calls the constructor. No instance is kept, so each
 * get yields a new model; the college list component wraps this factory in DoubleCheck to reuse
 * one.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeDreamCollegeListModel_Factory implements Factory<WeDreamCollegeListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WeDreamCollegeListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WeDreamCollegeListModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static WeDreamCollegeListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WeDreamCollegeListModel_Factory(repositoryManagerProvider);
  }

  /**
   * Usable directly when the caller already holds a repository manager.
   */
  public static WeDreamCollegeListModel newInstance(IRepositoryManager repositoryManager) {
    return new WeDreamCollegeListModel(repositoryManager);
  }
}
