/*
 * Fills the caseAdapter and caseList fields of an existing MyDownloadCasePresenter.
 * injectMembers() reads one value from each provider and passes it to the static setters, which
 * the factory also uses after construction.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MyDownloadCasePresenter_MembersInjector implements MembersInjector<MyDownloadCasePresenter> {
  private final Provider<CaseAdapter> caseAdapterProvider;

  private final Provider<List<CaseItemInfo>> caseListProvider;

  public MyDownloadCasePresenter_MembersInjector(Provider<CaseAdapter> caseAdapterProvider,
      Provider<List<CaseItemInfo>> caseListProvider) {
    this.caseAdapterProvider = caseAdapterProvider;
    this.caseListProvider = caseListProvider;
  }

  public static MembersInjector<MyDownloadCasePresenter> create(
      Provider<CaseAdapter> caseAdapterProvider, Provider<List<CaseItemInfo>> caseListProvider) {
    return new MyDownloadCasePresenter_MembersInjector(caseAdapterProvider, caseListProvider);
  }

  /**
   * The provider order matches the factory, adapter first and then list; each setter touches only
   * its own field, so neither depends on the other.
   */
  @Override
  public void injectMembers(MyDownloadCasePresenter instance) {
    injectCaseAdapter(instance, caseAdapterProvider.get());
    injectCaseList(instance, caseListProvider.get());
  }

  public static void injectCaseAdapter(MyDownloadCasePresenter instance, CaseAdapter caseAdapter) {
    instance.caseAdapter = caseAdapter;
  }

  /**
   * Stores the given list reference without copying it, so the presenter and any other holder
   * share one list.
   */
  public static void injectCaseList(MyDownloadCasePresenter instance,
      List<CaseItemInfo> caseList) {
    instance.caseList = caseList;
  }
}
