/*
 * Supplies WeeklyDetailModel objects: the provider of IRepositoryManager given to the constructor
 * or create is resolved on each get, and newInstance builds a new model from the manager it
 * returns.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyDetailModel_Factory implements Factory<WeeklyDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WeeklyDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WeeklyDetailModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static WeeklyDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WeeklyDetailModel_Factory(repositoryManagerProvider);
  }

  /**
   * Static, so callers holding a manager can build the model without a factory.
   */
  public static WeeklyDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new WeeklyDetailModel(repositoryManager);
  }
}
