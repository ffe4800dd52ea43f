/*
 * Injects a BrandHomeCaseFragment: the presenter goes through the base fragment's injector, and
 * caseList is assigned directly to the fragment's field. Each injectMembers call takes one value
 * from each provider, presenter first. No adapter is injected, because the fragment builds its
 * CaseAdapter itself in initData.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.presenter.BrandHomeCasePresenter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrandHomeCaseFragment_MembersInjector implements MembersInjector<BrandHomeCaseFragment> {
  private final Provider<BrandHomeCasePresenter> mPresenterProvider;

  private final Provider<List<CaseItemInfo>> caseListProvider;

  public BrandHomeCaseFragment_MembersInjector(Provider<BrandHomeCasePresenter> mPresenterProvider,
      Provider<List<CaseItemInfo>> caseListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.caseListProvider = caseListProvider;
  }

  public static MembersInjector<BrandHomeCaseFragment> create(
      Provider<BrandHomeCasePresenter> mPresenterProvider,
      Provider<List<CaseItemInfo>> caseListProvider) {
    return new BrandHomeCaseFragment_MembersInjector(mPresenterProvider, caseListProvider);
  }

  @Override
  public void injectMembers(BrandHomeCaseFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCaseList(instance, caseListProvider.get());
  }

  // Static direct field write, usable on its own without an injector instance.
  public static void injectCaseList(BrandHomeCaseFragment instance,
      List<CaseItemInfo> caseList) {
    instance.caseList = caseList;
  }
}
