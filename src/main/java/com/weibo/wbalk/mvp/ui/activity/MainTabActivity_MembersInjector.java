/*
 * Fills a MainTabActivity's injected fields from three providers, created through create or the
 * constructor. The presenter is set through the base-activity injector, and the error handler and
 * permissions fields are set by this class's own static helpers. Each injectMembers call takes
 * fresh get() results, so whether values are shared depends on how the given providers are scoped.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.presenter.MainTabPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainTabActivity_MembersInjector implements MembersInjector<MainTabActivity> {
  private final Provider<MainTabPresenter> mPresenterProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public MainTabActivity_MembersInjector(
      Provider<MainTabPresenter> mPresenterProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<MainTabActivity> create(
      Provider<MainTabPresenter> mPresenterProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new MainTabActivity_MembersInjector(
        mPresenterProvider, mRxErrorHandlerProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(MainTabActivity instance) {
    // mPresenter belongs to BaseActivity, so its setter lives in that class's injector rather than
    // here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  public static void injectMRxErrorHandler(
      MainTabActivity instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectMRxPermissions(
      MainTabActivity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
