/*
 * Injects a PlanetNoteDetailActivity with its presenter, an RxPermissions instance and an
 * RxErrorHandler, each taken from its own Dagger provider. injectMembers sets the presenter first
 * through the base activity's helper, then the permissions object, then the error handler, calling
 * get() once on each provider.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.presenter.PlanetNoteDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlanetNoteDetailActivity_MembersInjector implements MembersInjector<PlanetNoteDetailActivity> {
  private final Provider<PlanetNoteDetailPresenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PlanetNoteDetailActivity_MembersInjector(
      Provider<PlanetNoteDetailPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  /**
   * Factory with the same argument order as the constructor; swapping the permission and
   * error-handler providers would fail to compile only if their types differed, which they do
   * here.
   */
  public static MembersInjector<PlanetNoteDetailActivity> create(
      Provider<PlanetNoteDetailPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PlanetNoteDetailActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider, mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PlanetNoteDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // RxPermissions and RxErrorHandler are both written as plain fields on the activity, so they
    // are available only after injectMembers has run.
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Direct field write, which requires mRxPermissions on the activity to be non-private.
   */
  public static void injectMRxPermissions(PlanetNoteDetailActivity instance,
      RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }

  /**
   * Same as above for mErrorHandler.
   */
  public static void injectMErrorHandler(PlanetNoteDetailActivity instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
