/*
 * Fills the presenter, case adapter and case list fields of a MyFavoriteAndPraiseCaseFragment from
 * three Dagger providers kept since construction. Each injectMembers call asks every provider for
 * one value, in the order presenter, adapter, list, and assigns it. The presenter field is
 * declared on the base fragment, so that class's injector sets it. The static inject methods only
 * assign one field each and can be called directly.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.presenter.MyFavoriteAndPraiseCasePresenter;
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MyFavoriteAndPraiseCaseFragment_MembersInjector implements MembersInjector<MyFavoriteAndPraiseCaseFragment> {
  private final Provider<MyFavoriteAndPraiseCasePresenter> mPresenterProvider;

  private final Provider<CaseAdapter> caseAdapterProvider;

  private final Provider<List<CaseItemInfo>> caseListProvider;

  public MyFavoriteAndPraiseCaseFragment_MembersInjector(
      Provider<MyFavoriteAndPraiseCasePresenter> mPresenterProvider,
      Provider<CaseAdapter> caseAdapterProvider,
      Provider<List<CaseItemInfo>> caseListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.caseAdapterProvider = caseAdapterProvider;
    this.caseListProvider = caseListProvider;
  }

  public static MembersInjector<MyFavoriteAndPraiseCaseFragment> create(
      Provider<MyFavoriteAndPraiseCasePresenter> mPresenterProvider,
      Provider<CaseAdapter> caseAdapterProvider,
      Provider<List<CaseItemInfo>> caseListProvider) {
    return new MyFavoriteAndPraiseCaseFragment_MembersInjector(mPresenterProvider, caseAdapterProvider, caseListProvider);
  }

  @Override
  public void injectMembers(MyFavoriteAndPraiseCaseFragment instance) {
    // Calling injectMembers again replaces all three fields with whatever the providers return at
    // that time.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCaseAdapter(instance, caseAdapterProvider.get());
    injectCaseList(instance, caseListProvider.get());
  }

  public static void injectCaseAdapter(MyFavoriteAndPraiseCaseFragment instance,
      CaseAdapter caseAdapter) {
    instance.caseAdapter = caseAdapter;
  }

  public static void injectCaseList(MyFavoriteAndPraiseCaseFragment instance,
      List<CaseItemInfo> caseList) {
    // Only the reference is stored, so changes made to this list elsewhere are seen by the
    // fragment.
    instance.caseList = caseList;
  }
}
