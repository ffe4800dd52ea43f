/*
 * Dagger Factory that supplies InternalDocumentSearchModel objects. It stores the
 * IRepositoryManager Provider and delegates the actual construction to the static newInstance.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalDocumentSearchModel_Factory implements Factory<InternalDocumentSearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public InternalDocumentSearchModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public InternalDocumentSearchModel get() {
    // The provider is read on each call, so a new search model is built every time and none is
    // shared by this factory.
    return newInstance(repositoryManagerProvider.get());
  }

  public static InternalDocumentSearchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new InternalDocumentSearchModel_Factory(repositoryManagerProvider);
  }

  public static InternalDocumentSearchModel newInstance(IRepositoryManager repositoryManager) {
    return new InternalDocumentSearchModel(repositoryManager);
  }
}
