/*
 * Sets the injected RxErrorHandler field on an existing PhotoAlbumPresenter. injectMembers reads a
 * handler from the stored provider and hands it to the static setter, which the factory also calls
 * right after construction.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhotoAlbumPresenter_MembersInjector implements MembersInjector<PhotoAlbumPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PhotoAlbumPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<PhotoAlbumPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PhotoAlbumPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PhotoAlbumPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(PhotoAlbumPresenter instance,
      RxErrorHandler mErrorHandler) {
    // The field is package-private, so this same-package class can assign it directly.
    instance.mErrorHandler = mErrorHandler;
  }
}
