/*
 * Fills the three @Inject fields of CompetitiveCaseListPresenter that its constructor does not
 * take: the error handler, the case list and the adapter. injectMembers pulls one value from each
 * provider and assigns it. The static inject methods let the factory assign each field directly.
 * They write the presenter's package-private fields, which is why this class sits in the same
 * package.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CompetitiveCaseListPresenter_MembersInjector implements MembersInjector<CompetitiveCaseListPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<List<CaseItemInfo>> caseListProvider;

  private final Provider<CaseAdapter> caseAdapterProvider;

  public CompetitiveCaseListPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<CaseItemInfo>> caseListProvider,
      Provider<CaseAdapter> caseAdapterProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.caseListProvider = caseListProvider;
    this.caseAdapterProvider = caseAdapterProvider;
  }

  public static MembersInjector<CompetitiveCaseListPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<CaseItemInfo>> caseListProvider,
      Provider<CaseAdapter> caseAdapterProvider) {
    return new CompetitiveCaseListPresenter_MembersInjector(mRxErrorHandlerProvider, caseListProvider, caseAdapterProvider);
  }

  @Override
  public void injectMembers(CompetitiveCaseListPresenter instance) {
    // Order does not matter here, since each call writes one independent field.
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectCaseList(instance, caseListProvider.get());
    injectCaseAdapter(instance, caseAdapterProvider.get());
  }

  public static void injectMRxErrorHandler(CompetitiveCaseListPresenter instance,
      RxErrorHandler mRxErrorHandler) {
    // Direct field write, with no null check, so a null from the provider is stored as is.
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectCaseList(CompetitiveCaseListPresenter instance,
      List<CaseItemInfo> caseList) {
    instance.caseList = caseList;
  }

  public static void injectCaseAdapter(CompetitiveCaseListPresenter instance,
      CaseAdapter caseAdapter) {
    instance.caseAdapter = caseAdapter;
  }
}
