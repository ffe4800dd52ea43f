/*
 * Assigns the caseList field of a BrandHomeCasePresenter, taking it from the stored provider in
 * injectMembers or from a given list in the static injectCaseList, which the factory also calls.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class BrandHomeCasePresenter_MembersInjector
    implements MembersInjector<BrandHomeCasePresenter> {
  private final Provider<List<CaseItemInfo>> caseListProvider;

  public BrandHomeCasePresenter_MembersInjector(
      Provider<List<CaseItemInfo>> caseListProvider) {
    this.caseListProvider = caseListProvider;
  }

  public static MembersInjector<BrandHomeCasePresenter> create(
      Provider<List<CaseItemInfo>> caseListProvider) {
    return new BrandHomeCasePresenter_MembersInjector(caseListProvider);
  }

  /**
   * Each call pulls a new value from the provider and overwrites the field.
   */
  @Override
  public void injectMembers(BrandHomeCasePresenter instance) {
    injectCaseList(instance, caseListProvider.get());
  }

  public static void injectCaseList(
      BrandHomeCasePresenter instance, List<CaseItemInfo> caseList) {
    instance.caseList = caseList;
  }
}
