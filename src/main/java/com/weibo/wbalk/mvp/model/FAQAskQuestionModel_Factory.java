/*
 * Dagger factory for FAQAskQuestionModel. A provider of IRepositoryManager is captured once, and
 * each get call draws a manager from it and hands it to newInstance, which constructs a fresh
 * model every time.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FAQAskQuestionModel_Factory implements Factory<FAQAskQuestionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FAQAskQuestionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FAQAskQuestionModel get() {
    // Because the provider is consulted on each call, the model receives whichever manager
    // instance the provider's scoping supplies.
    return newInstance(repositoryManagerProvider.get());
  }

  public static FAQAskQuestionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FAQAskQuestionModel_Factory(repositoryManagerProvider);
  }

  public static FAQAskQuestionModel newInstance(IRepositoryManager repositoryManager) {
    return new FAQAskQuestionModel(repositoryManager);
  }
}
