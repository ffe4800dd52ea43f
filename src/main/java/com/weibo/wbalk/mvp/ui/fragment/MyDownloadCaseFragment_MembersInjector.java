/*
 * Fills the presenter, case adapter and case list fields of a MyDownloadCaseFragment from three
 * Dagger providers kept since construction. Each injectMembers call asks every provider for one
 * value, in the order presenter, adapter, list, and assigns it. The presenter field belongs to the
 * base fragment, so it is set through that class's injector. The static inject methods only assign
 * one field each.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.presenter.MyDownloadCasePresenter;
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MyDownloadCaseFragment_MembersInjector implements MembersInjector<MyDownloadCaseFragment> {
  private final Provider<MyDownloadCasePresenter> mPresenterProvider;

  private final Provider<CaseAdapter> caseAdapterProvider;

  private final Provider<List<CaseItemInfo>> caseListProvider;

  public MyDownloadCaseFragment_MembersInjector(
      Provider<MyDownloadCasePresenter> mPresenterProvider,
      Provider<CaseAdapter> caseAdapterProvider,
      Provider<List<CaseItemInfo>> caseListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.caseAdapterProvider = caseAdapterProvider;
    this.caseListProvider = caseListProvider;
  }

  public static MembersInjector<MyDownloadCaseFragment> create(
      Provider<MyDownloadCasePresenter> mPresenterProvider,
      Provider<CaseAdapter> caseAdapterProvider,
      Provider<List<CaseItemInfo>> caseListProvider) {
    return new MyDownloadCaseFragment_MembersInjector(mPresenterProvider, caseAdapterProvider, caseListProvider);
  }

  @Override
  public void injectMembers(MyDownloadCaseFragment instance) {
    // Calling injectMembers again replaces all three fields with whatever the providers return
    // then.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCaseAdapter(instance, caseAdapterProvider.get());
    injectCaseList(instance, caseListProvider.get());
  }

  public static void injectCaseAdapter(MyDownloadCaseFragment instance, CaseAdapter caseAdapter) {
    instance.caseAdapter = caseAdapter;
  }

  public static void injectCaseList(MyDownloadCaseFragment instance,
      List<CaseItemInfo> caseList) {
    // Only the reference is stored, so the fragment shares this list object with any other holder
    // of it.
    instance.caseList = caseList;
  }
}
