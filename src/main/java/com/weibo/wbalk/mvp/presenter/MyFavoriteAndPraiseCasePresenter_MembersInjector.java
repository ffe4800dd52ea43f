/*
 * Writes the caseAdapter and caseList fields into an existing MyFavoriteAndPraiseCasePresenter.
 * injectMembers pulls a value from each provider and hands it to the static setters. The factory
 * calls those setters directly after construction.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MyFavoriteAndPraiseCasePresenter_MembersInjector
    implements MembersInjector<MyFavoriteAndPraiseCasePresenter> {
  private final Provider<CaseAdapter> caseAdapterProvider;

  private final Provider<List<CaseItemInfo>> caseListProvider;

  public MyFavoriteAndPraiseCasePresenter_MembersInjector(
      Provider<CaseAdapter> caseAdapterProvider, Provider<List<CaseItemInfo>> caseListProvider) {
    this.caseAdapterProvider = caseAdapterProvider;
    this.caseListProvider = caseListProvider;
  }

  public static MembersInjector<MyFavoriteAndPraiseCasePresenter> create(
      Provider<CaseAdapter> caseAdapterProvider, Provider<List<CaseItemInfo>> caseListProvider) {
    return new MyFavoriteAndPraiseCasePresenter_MembersInjector(
        caseAdapterProvider, caseListProvider);
  }

  @Override
  public void injectMembers(MyFavoriteAndPraiseCasePresenter instance) {
    // Queries each provider on every call, so a second call may install different objects.
    injectCaseAdapter(instance, caseAdapterProvider.get());
    injectCaseList(instance, caseListProvider.get());
  }

  /**
   * Assigns the field with no null check.
   */
  public static void injectCaseAdapter(
      MyFavoriteAndPraiseCasePresenter instance, CaseAdapter caseAdapter) {
    instance.caseAdapter = caseAdapter;
  }

  /**
   * The presenter keeps the very list it is given, not a copy.
   */
  public static void injectCaseList(
      MyFavoriteAndPraiseCasePresenter instance, List<CaseItemInfo> caseList) {
    instance.caseList = caseList;
  }
}
