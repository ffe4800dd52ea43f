/*
 * Fills the two field dependencies of a HomePresenter that already exists: an error handler and a
 * list of case items. injectMembers takes one value from each provider and hands it to the
 * matching static setter. The setters are public, so other code can assign a single field without
 * building a whole injector.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<List<CaseItemInfo>> caseListProvider;

  public HomePresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<CaseItemInfo>> caseListProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.caseListProvider = caseListProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<CaseItemInfo>> caseListProvider) {
    return new HomePresenter_MembersInjector(mRxErrorHandlerProvider, caseListProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // Each get() runs at injection time, so whether the presenter receives a shared object or a
    // new one depends on how that provider's binding is scoped.
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectCaseList(instance, caseListProvider.get());
  }

  public static void injectMRxErrorHandler(
      HomePresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectCaseList(HomePresenter instance, List<CaseItemInfo> caseList) {
    instance.caseList = caseList;
  }
}
