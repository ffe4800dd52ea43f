/*
 * Supplies CompetitiveCaseListModel instances through Dagger's Factory interface: the stored
 * repository manager provider is resolved on each request and handed to the model constructor.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompetitiveCaseListModel_Factory implements Factory<CompetitiveCaseListModel> {
  /**
   * Held as a provider rather than a value, so resolution waits until a model is requested.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CompetitiveCaseListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {

    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CompetitiveCaseListModel get() {
    // Every call yields a fresh model built from the provider's current value.
    return newInstance(repositoryManagerProvider.get());
  }

  public static CompetitiveCaseListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {

    return new CompetitiveCaseListModel_Factory(repositoryManagerProvider);
  }

  public static CompetitiveCaseListModel newInstance(IRepositoryManager repositoryManager) {

    return new CompetitiveCaseListModel(repositoryManager);
  }
}
