/*
 * Dagger factory for NotePublishModel. It holds only a repository manager provider and turns each
 * get() into a new model built from that provider's result.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotePublishModel_Factory implements Factory<NotePublishModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NotePublishModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NotePublishModel get() {
    // A new model is built on every call, and reuse or scoping comes from the component, not from
    // this factory.
    return newInstance(repositoryManagerProvider.get());
  }

  public static NotePublishModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NotePublishModel_Factory(repositoryManagerProvider);
  }

  /**
   * This is used where the manager has already been resolved, so no provider is consulted.
   */
  public static NotePublishModel newInstance(IRepositoryManager repositoryManager) {
    return new NotePublishModel(repositoryManager);
  }
}
