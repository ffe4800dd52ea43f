/*
 * Dagger Factory for InternalDocumentModel, holding only a Provider of the IRepositoryManager that
 * each model needs.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalDocumentModel_Factory implements Factory<InternalDocumentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public InternalDocumentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public InternalDocumentModel get() {
    // Every call pulls a manager from the provider and passes it to newInstance, which returns a
    // new model.
    return newInstance(repositoryManagerProvider.get());
  }

  public static InternalDocumentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new InternalDocumentModel_Factory(repositoryManagerProvider);
  }

  public static InternalDocumentModel newInstance(IRepositoryManager repositoryManager) {
    return new InternalDocumentModel(repositoryManager);
  }
}
