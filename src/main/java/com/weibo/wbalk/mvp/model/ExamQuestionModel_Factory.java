/*
 * Dagger factory for ExamQuestionModel. It stores a provider of IRepositoryManager, and every get
 * call asks it for a manager and passes that to newInstance, so each call yields a separate model
 * instance.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExamQuestionModel_Factory implements Factory<ExamQuestionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ExamQuestionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ExamQuestionModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static ExamQuestionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ExamQuestionModel_Factory(repositoryManagerProvider);
  }

  /**
   * newInstance can also be called directly with a manager, bypassing the provider entirely.
   */
  public static ExamQuestionModel newInstance(IRepositoryManager repositoryManager) {
    return new ExamQuestionModel(repositoryManager);
  }
}
