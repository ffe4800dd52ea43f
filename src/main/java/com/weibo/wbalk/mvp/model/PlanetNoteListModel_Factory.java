/*
 * Dagger factory for PlanetNoteListModel. Each get() resolves a repository manager from its
 * provider and passes it to a new model's constructor.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanetNoteListModel_Factory implements Factory<PlanetNoteListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PlanetNoteListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PlanetNoteListModel get() {
    // Every call returns a newly built model, and whether one instance is shared depends on the
    // component.
    return newInstance(repositoryManagerProvider.get());
  }

  public static PlanetNoteListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PlanetNoteListModel_Factory(repositoryManagerProvider);
  }

  /**
   * This is a direct construction path that takes a resolved manager and skips the provider.
   */
  public static PlanetNoteListModel newInstance(IRepositoryManager repositoryManager) {
    return new PlanetNoteListModel(repositoryManager);
  }
}
