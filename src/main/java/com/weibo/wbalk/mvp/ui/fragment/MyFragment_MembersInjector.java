/*
 * Dagger members injector for MyFragment. It holds providers for the presenter and the case list,
 * and injectMembers sets mPresenter through the base-fragment injector and then sets caseList.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.presenter.MyPresenter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<MyPresenter> mPresenterProvider;

  private final Provider<List<CaseItemInfo>> caseListProvider;

  public MyFragment_MembersInjector(
      Provider<MyPresenter> mPresenterProvider, Provider<List<CaseItemInfo>> caseListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.caseListProvider = caseListProvider;
  }

  public static MembersInjector<MyFragment> create(
      Provider<MyPresenter> mPresenterProvider, Provider<List<CaseItemInfo>> caseListProvider) {
    return new MyFragment_MembersInjector(mPresenterProvider, caseListProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCaseList(instance, caseListProvider.get());
  }

  /**
   * Writes the field directly, so MyFragment.caseList must stay visible within this package.
   */
  public static void injectCaseList(MyFragment instance, List<CaseItemInfo> caseList) {
    instance.caseList = caseList;
  }
}
