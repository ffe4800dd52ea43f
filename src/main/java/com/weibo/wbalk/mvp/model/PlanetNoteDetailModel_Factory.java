/*
 * Dagger factory for PlanetNoteDetailModel. It keeps one repository manager provider and, on each
 * get(), constructs a new model with the manager that provider returns.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanetNoteDetailModel_Factory implements Factory<PlanetNoteDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PlanetNoteDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PlanetNoteDetailModel get() {
    // Nothing is cached here, so every call builds a new model, and scoping is applied by the
    // component.
    return newInstance(repositoryManagerProvider.get());
  }

  public static PlanetNoteDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PlanetNoteDetailModel_Factory(repositoryManagerProvider);
  }

  /**
   * This builds the model from a manager already in hand, without consulting the provider.
   */
  public static PlanetNoteDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new PlanetNoteDetailModel(repositoryManager);
  }
}
