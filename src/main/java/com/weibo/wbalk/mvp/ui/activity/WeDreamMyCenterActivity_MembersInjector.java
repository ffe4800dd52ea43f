/*
 * Fills a WeDreamMyCenterActivity with its presenter and error handler from two providers.
 * injectMembers calls get() once on each provider and sets the presenter, through the base
 * activity's injector, before the error handler. injectMErrorHandler sets only that one field and
 * can be called by itself.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.WeDreamMyCenterPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamMyCenterActivity_MembersInjector implements MembersInjector<WeDreamMyCenterActivity> {
  private final Provider<WeDreamMyCenterPresenter> mPresenterProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public WeDreamMyCenterActivity_MembersInjector(Provider<WeDreamMyCenterPresenter> mPresenterProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<WeDreamMyCenterActivity> create(Provider<WeDreamMyCenterPresenter> mPresenterProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WeDreamMyCenterActivity_MembersInjector(mPresenterProvider, mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WeDreamMyCenterActivity instance) {
    // Unlike the exam-verify screen, this activity receives no permissions helper.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(WeDreamMyCenterActivity instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
