/*
 * Builds WeeklyDetailPresenter for Dagger. The model and view are passed to the constructor, and
 * the RxErrorHandler is written afterwards through WeeklyDetailPresenter_MembersInjector. Each get
 * reads all three providers again.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.WeeklyDetailContract;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeeklyDetailPresenter_Factory implements Factory<WeeklyDetailPresenter> {
  private final Provider<WeeklyDetailContract.Model> modelProvider;

  private final Provider<WeeklyDetailContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public WeeklyDetailPresenter_Factory(
      Provider<WeeklyDetailContract.Model> modelProvider,
      Provider<WeeklyDetailContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public WeeklyDetailPresenter get() {
    // Construction comes before injection, so the constructor sees mRxErrorHandler as null.
    WeeklyDetailPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    WeeklyDetailPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static WeeklyDetailPresenter_Factory create(
      Provider<WeeklyDetailContract.Model> modelProvider,
      Provider<WeeklyDetailContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new WeeklyDetailPresenter_Factory(modelProvider, viewProvider, mRxErrorHandlerProvider);
  }

  public static WeeklyDetailPresenter newInstance(WeeklyDetailContract.Model model, WeeklyDetailContract.View view) {
    // This calls the constructor only, so the error handler stays unset unless it is injected
    // afterwards.
    return new WeeklyDetailPresenter(model, view);
  }
}
