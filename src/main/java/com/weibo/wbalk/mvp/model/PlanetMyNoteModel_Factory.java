/*
 * Dagger factory for PlanetMyNoteModel. It holds a repository manager provider and builds a new
 * model around that provider's value each time get() runs.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanetMyNoteModel_Factory implements Factory<PlanetMyNoteModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PlanetMyNoteModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PlanetMyNoteModel get() {
    // Each call constructs a new model, and any single-instance behavior comes from the
    // surrounding component.
    return newInstance(repositoryManagerProvider.get());
  }

  public static PlanetMyNoteModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PlanetMyNoteModel_Factory(repositoryManagerProvider);
  }

  /**
   * This creates the model directly from a resolved manager, with no provider involved.
   */
  public static PlanetMyNoteModel newInstance(IRepositoryManager repositoryManager) {
    return new PlanetMyNoteModel(repositoryManager);
  }
}
