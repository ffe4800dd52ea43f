/*
 * Dagger factory for EmailBindModel. It holds a provider of IRepositoryManager. Each get call asks
 * that provider for a manager and hands it to newInstance, which builds a new model, so no
 * EmailBindModel is ever reused by this factory.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailBindModel_Factory implements Factory<EmailBindModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public EmailBindModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public EmailBindModel get() {
    // The provider is queried on every call rather than once at construction, so whether the
    // manager is shared depends on the provider's own scoping.
    return newInstance(repositoryManagerProvider.get());
  }

  public static EmailBindModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EmailBindModel_Factory(repositoryManagerProvider);
  }

  public static EmailBindModel newInstance(IRepositoryManager repositoryManager) {
    return new EmailBindModel(repositoryManager);
  }
}
