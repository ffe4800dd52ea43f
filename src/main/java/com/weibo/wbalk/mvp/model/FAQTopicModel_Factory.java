/*
 * Dagger factory for FAQTopicModel. A provider of IRepositoryManager is stored, and every get call
 * asks it for a manager and hands it to newInstance, which always creates a new model.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FAQTopicModel_Factory implements Factory<FAQTopicModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FAQTopicModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FAQTopicModel get() {
    // Nothing is cached here, so repeated get calls return distinct FAQTopicModel objects.
    return newInstance(repositoryManagerProvider.get());
  }

  public static FAQTopicModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FAQTopicModel_Factory(repositoryManagerProvider);
  }

  public static FAQTopicModel newInstance(IRepositoryManager repositoryManager) {
    return new FAQTopicModel(repositoryManager);
  }
}
