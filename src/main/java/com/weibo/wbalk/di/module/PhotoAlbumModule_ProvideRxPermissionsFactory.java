/*
 * Supplies an RxPermissions object for the photo album screen. It takes the View from its
 * Provider, passes it to the static PhotoAlbumModule.provideRxPermissions and refuses a null
 * result.
 */
package com.weibo.wbalk.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.PhotoAlbumContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoAlbumModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  /**
   * Asked for the View on every get(); this factory keeps no instance of its own between calls.
   */
  private final Provider<PhotoAlbumContract.View> viewProvider;

  public PhotoAlbumModule_ProvideRxPermissionsFactory(
      Provider<PhotoAlbumContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static PhotoAlbumModule_ProvideRxPermissionsFactory create(
      Provider<PhotoAlbumContract.View> viewProvider) {
    return new PhotoAlbumModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(PhotoAlbumContract.View view) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, so callers never receive null.
    return Preconditions.checkNotNull(PhotoAlbumModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
