/*
 * Fills a WeDreamExamEntryActivity with its presenter, an RxPermissions instance and an
 * RxErrorHandler, fetched from three providers in that order each time injectMembers runs. The
 * presenter goes through the base activity's injector, and the other two are assigned by the
 * static helpers here. RxPermissions exposes Android runtime permission requests as Rx streams,
 * and RxErrorHandler is the handler for errors from those streams, so both need to be set before
 * the activity starts such requests.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.presenter.WeDreamExamEntryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamExamEntryActivity_MembersInjector implements MembersInjector<WeDreamExamEntryActivity> {
  private final Provider<WeDreamExamEntryPresenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public WeDreamExamEntryActivity_MembersInjector(
      Provider<WeDreamExamEntryPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  /**
   * Static factory matching the constructor, with the providers in the same order.
   */
  public static MembersInjector<WeDreamExamEntryActivity> create(
      Provider<WeDreamExamEntryPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WeDreamExamEntryActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider, mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WeDreamExamEntryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Each provider is asked for a value again on every call, so sharing or creating new objects
    // depends on the provider bindings.
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMRxPermissions(WeDreamExamEntryActivity instance,
      RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }

  public static void injectMErrorHandler(WeDreamExamEntryActivity instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
