/*
 * Sets the two field-injected members of an already constructed MyPresenter: its RxErrorHandler
 * and its list of CaseItemInfo. injectMembers fetches one value from each provider and hands it to
 * the matching static setter. MyPresenter_Factory also calls these static setters directly after
 * construction, so both paths assign the same fields in the same order.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyPresenter_MembersInjector implements MembersInjector<MyPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<List<CaseItemInfo>> caseListProvider;

  public MyPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<CaseItemInfo>> caseListProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.caseListProvider = caseListProvider;
  }

  public static MembersInjector<MyPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<CaseItemInfo>> caseListProvider) {
    return new MyPresenter_MembersInjector(mRxErrorHandlerProvider, caseListProvider);
  }

  @Override
  public void injectMembers(MyPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectCaseList(instance, caseListProvider.get());
  }

  public static void injectMRxErrorHandler(
      MyPresenter instance, RxErrorHandler mRxErrorHandler) {
    // This is a plain field assignment, so the presenter's field must stay visible to this package
    // for this class to compile.
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectCaseList(MyPresenter instance, List<CaseItemInfo> caseList) {
    instance.caseList = caseList;
  }
}
