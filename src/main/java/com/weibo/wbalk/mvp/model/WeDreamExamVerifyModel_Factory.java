/*
 * Creates WeDreamExamVerifyModel instances through Dagger's Factory contract, with create as the
 * entry the graph uses and get turning one IRepositoryManager from the stored provider into one
 * new model.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeDreamExamVerifyModel_Factory implements Factory<WeDreamExamVerifyModel> {
  /**
   * Set once in the constructor and read on every get call; the factory holds no other state.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WeDreamExamVerifyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WeDreamExamVerifyModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static WeDreamExamVerifyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WeDreamExamVerifyModel_Factory(repositoryManagerProvider);
  }

  public static WeDreamExamVerifyModel newInstance(IRepositoryManager repositoryManager) {
    return new WeDreamExamVerifyModel(repositoryManager);
  }
}
