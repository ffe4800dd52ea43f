/*
 * Dagger factory for PhotoAlbumModel. Each get() pulls a repository manager from its provider and
 * constructs a new model with it.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoAlbumModel_Factory implements Factory<PhotoAlbumModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PhotoAlbumModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PhotoAlbumModel get() {
    // A new model is built on every call, and the activity scope is enforced by the component
    // holding this factory.
    return newInstance(repositoryManagerProvider.get());
  }

  public static PhotoAlbumModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PhotoAlbumModel_Factory(repositoryManagerProvider);
  }

  /**
   * This builds the model from a manager the caller already has, with no provider lookup.
   */
  public static PhotoAlbumModel newInstance(IRepositoryManager repositoryManager) {
    return new PhotoAlbumModel(repositoryManager);
  }
}
