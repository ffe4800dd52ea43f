/*
 * Dagger Factory that builds InvitationModel objects. It keeps only the Provider of the
 * IRepositoryManager handed to each one.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitationModel_Factory implements Factory<InvitationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public InvitationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public InvitationModel get() {
    // Reads the provider on every call and constructs a new InvitationModel, so repeated calls
    // never return the same object from here.
    return newInstance(repositoryManagerProvider.get());
  }

  public static InvitationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new InvitationModel_Factory(repositoryManagerProvider);
  }

  public static InvitationModel newInstance(IRepositoryManager repositoryManager) {
    return new InvitationModel(repositoryManager);
  }
}
