/*
 * Dagger Factory that builds InternalDocumentListModel objects. The constructor only stores the
 * IRepositoryManager Provider, and construction happens later in get() or newInstance.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalDocumentListModel_Factory implements Factory<InternalDocumentListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public InternalDocumentListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public InternalDocumentListModel get() {
    // Resolves the manager on demand and returns a new list model each time. This class does no
    // scoping or caching.
    return newInstance(repositoryManagerProvider.get());
  }

  public static InternalDocumentListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new InternalDocumentListModel_Factory(repositoryManagerProvider);
  }

  public static InternalDocumentListModel newInstance(IRepositoryManager repositoryManager) {
    return new InternalDocumentListModel(repositoryManager);
  }
}
