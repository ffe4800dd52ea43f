/*
 * Dagger Factory producing HotPointListInternalModel objects. A stored Provider of
 * IRepositoryManager feeds the static newInstance each time get() is called.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotPointListInternalModel_Factory implements Factory<HotPointListInternalModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HotPointListInternalModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HotPointListInternalModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static HotPointListInternalModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // create only wraps the given provider and does not call it, so no manager is resolved until
    // get() runs.
    return new HotPointListInternalModel_Factory(repositoryManagerProvider);
  }

  public static HotPointListInternalModel newInstance(IRepositoryManager repositoryManager) {
    return new HotPointListInternalModel(repositoryManager);
  }
}
