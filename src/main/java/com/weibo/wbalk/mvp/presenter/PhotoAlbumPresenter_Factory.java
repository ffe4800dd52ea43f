/*
 * Builds PhotoAlbumPresenter instances for the dependency graph. get() obtains the model and view
 * from their providers and constructs the presenter through newInstance. It then writes
 * mErrorHandler through the members injector before returning the instance. Each get() call asks
 * every provider again, so instance sharing depends on the providers handed to create or the
 * constructor.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.PhotoAlbumContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhotoAlbumPresenter_Factory implements Factory<PhotoAlbumPresenter> {
  private final Provider<PhotoAlbumContract.Model> modelProvider;

  private final Provider<PhotoAlbumContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PhotoAlbumPresenter_Factory(
      Provider<PhotoAlbumContract.Model> modelProvider,
      Provider<PhotoAlbumContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public PhotoAlbumPresenter get() {
    // The constructor needs only the model and view; the error handler is added afterwards by
    // field injection.
    PhotoAlbumPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    PhotoAlbumPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static PhotoAlbumPresenter_Factory create(
      Provider<PhotoAlbumContract.Model> modelProvider,
      Provider<PhotoAlbumContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PhotoAlbumPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Constructs without field injection, so the returned presenter has no error handler until one
   * is injected.
   */
  public static PhotoAlbumPresenter newInstance(PhotoAlbumContract.Model model, PhotoAlbumContract.View rootView) {
    return new PhotoAlbumPresenter(model, rootView);
  }
}
