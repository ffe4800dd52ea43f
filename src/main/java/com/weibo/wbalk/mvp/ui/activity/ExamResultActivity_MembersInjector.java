/*
 * Fills the dependency fields of an ExamResultActivity from four Dagger providers. The constructor
 * or create stores the providers, and each injectMembers call takes one value from every provider
 * and writes it into the activity. The presenter goes through the base-activity injector, because
 * that field belongs to BaseActivity. The image loader, permission helper and error handler go
 * through the static setters below, which assign the activity's fields directly.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.presenter.ExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExamResultActivity_MembersInjector
    implements MembersInjector<ExamResultActivity> {
  private final Provider<ExamPresenter> mPresenterProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ExamResultActivity_MembersInjector(
      Provider<ExamPresenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<RxPermissions> mRxPermissionsProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ExamResultActivity> create(
      Provider<ExamPresenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<RxPermissions> mRxPermissionsProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ExamResultActivity_MembersInjector(mPresenterProvider, mImageLoaderProvider, mRxPermissionsProvider, mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ExamResultActivity instance) {
    // Each call asks every provider again, so whether two injections share an instance depends on
    // how the provider is scoped, not on this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Static so a component can set this one field without building an injector; it assigns the
   * value as given, with no null check.
   */
  public static void injectMImageLoader(ExamResultActivity instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMRxPermissions(ExamResultActivity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }

  public static void injectMErrorHandler(ExamResultActivity instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
