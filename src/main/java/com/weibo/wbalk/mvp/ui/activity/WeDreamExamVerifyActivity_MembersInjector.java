/*
 * Fills a WeDreamExamVerifyActivity with its presenter, permissions helper and error handler, each
 * taken from its own provider. injectMembers calls get() once per provider on each call: it sets
 * the presenter through the base activity's injector, then the permissions helper, then the error
 * handler. The static inject methods each set one field and can be used alone. create does the
 * same as the constructor.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.presenter.WeDreamExamVerifyPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamExamVerifyActivity_MembersInjector implements MembersInjector<WeDreamExamVerifyActivity> {
  private final Provider<WeDreamExamVerifyPresenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public WeDreamExamVerifyActivity_MembersInjector(Provider<WeDreamExamVerifyPresenter> mPresenterProvider, Provider<RxPermissions> mRxPermissionsProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<WeDreamExamVerifyActivity> create(Provider<WeDreamExamVerifyPresenter> mPresenterProvider, Provider<RxPermissions> mRxPermissionsProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WeDreamExamVerifyActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider, mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WeDreamExamVerifyActivity instance) {
    // The presenter field belongs to the base activity, so its injector sets it; the other two
    // fields are declared on this activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * The field is assigned directly, so mRxPermissions must be visible from this package.
   */
  public static void injectMRxPermissions(WeDreamExamVerifyActivity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }

  public static void injectMErrorHandler(WeDreamExamVerifyActivity instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
