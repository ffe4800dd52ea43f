/*
 * Dagger members injector for PhotoAlbumActivity. It holds providers for the presenter, an
 * RxPermissions instance and an RxErrorHandler. injectMembers takes one instance from each
 * provider in that order and stores it in the activity. The presenter goes through
 * BaseActivity_MembersInjector into the base class field, and the other two are written straight
 * into the activity's fields.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.presenter.PhotoAlbumPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoAlbumActivity_MembersInjector implements MembersInjector<PhotoAlbumActivity> {
  private final Provider<PhotoAlbumPresenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PhotoAlbumActivity_MembersInjector(
      Provider<PhotoAlbumPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<PhotoAlbumActivity> create(
      Provider<PhotoAlbumPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Static factory that does the same as the constructor, taking the same three providers.
    return new PhotoAlbumActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider, mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PhotoAlbumActivity instance) {
    // Each call to get supplies the instance stored in the activity, and the presenter is always
    // injected first.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  // Writes the field directly, so PhotoAlbumActivity.mRxPermissions must not be private.
  public static void injectMRxPermissions(PhotoAlbumActivity instance,
      RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }

  // Writes the field directly, so PhotoAlbumActivity.mErrorHandler must not be private.
  public static void injectMErrorHandler(PhotoAlbumActivity instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
