/*
 * Dagger members injector for HomeFragment. It stores two providers and, in injectMembers, sets
 * the presenter through the base fragment injector and then the case list.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  private final Provider<List<CaseItemInfo>> caseListProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider,
      Provider<List<CaseItemInfo>> caseListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.caseListProvider = caseListProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPresenterProvider,
      Provider<List<CaseItemInfo>> caseListProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider, caseListProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // The presenter is set before caseList; the presenter goes through the base injector, while
    // caseList is written by the local static method.
    injectCaseList(instance, caseListProvider.get());
  }

  /**
   * Stores the given reference as it is, with no copy, so a null argument leaves the field null.
   */
  public static void injectCaseList(HomeFragment instance, List<CaseItemInfo> caseList) {
    instance.caseList = caseList;
  }
}
