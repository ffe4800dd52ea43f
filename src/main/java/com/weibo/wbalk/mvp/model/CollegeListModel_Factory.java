/*
 * Provides CollegeListModel for injection by taking an IRepositoryManager from its provider in get
 * and passing it to newInstance, which calls the model constructor.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollegeListModel_Factory implements Factory<CollegeListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CollegeListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CollegeListModel get() {
    // A provider that throws or returns null affects get at once, since nothing here catches or
    // checks the resolved value.
    return newInstance(repositoryManagerProvider.get());
  }

  public static CollegeListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CollegeListModel_Factory(repositoryManagerProvider);
  }

  public static CollegeListModel newInstance(IRepositoryManager repositoryManager) {
    return new CollegeListModel(repositoryManager);
  }
}
