/*
 * Builds MyDownloadCasePresenter instances for Dagger. get() constructs the presenter from the
 * model and view providers, then sets the case adapter and case list through
 * MyDownloadCasePresenter_MembersInjector's static setters. create() wraps the four providers, and
 * newInstance() runs only the constructor.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.MyDownloadCaseContract;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class MyDownloadCasePresenter_Factory implements Factory<MyDownloadCasePresenter> {
  private final Provider<MyDownloadCaseContract.Model> modelProvider;

  private final Provider<MyDownloadCaseContract.View> viewProvider;

  private final Provider<CaseAdapter> caseAdapterProvider;

  private final Provider<List<CaseItemInfo>> caseListProvider;

  public MyDownloadCasePresenter_Factory(Provider<MyDownloadCaseContract.Model> modelProvider,
      Provider<MyDownloadCaseContract.View> viewProvider,
      Provider<CaseAdapter> caseAdapterProvider,
      Provider<List<CaseItemInfo>> caseListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.caseAdapterProvider = caseAdapterProvider;
    this.caseListProvider = caseListProvider;
  }

  @Override
  public MyDownloadCasePresenter get() {
    // Each get() reads every provider once, so whether two presenters share an adapter or list
    // depends on how those providers are scoped.
    MyDownloadCasePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    MyDownloadCasePresenter_MembersInjector.injectCaseAdapter(instance, caseAdapterProvider.get());
    MyDownloadCasePresenter_MembersInjector.injectCaseList(instance, caseListProvider.get());
    return instance;
  }

  public static MyDownloadCasePresenter_Factory create(
      Provider<MyDownloadCaseContract.Model> modelProvider,
      Provider<MyDownloadCaseContract.View> viewProvider,
      Provider<CaseAdapter> caseAdapterProvider,
      Provider<List<CaseItemInfo>> caseListProvider) {
    return new MyDownloadCasePresenter_Factory(modelProvider, viewProvider, caseAdapterProvider, caseListProvider);
  }

  /**
   * Leaves caseAdapter and caseList unassigned, so the field setters must be called afterwards.
   */
  public static MyDownloadCasePresenter newInstance(MyDownloadCaseContract.Model model,
      MyDownloadCaseContract.View view) {
    return new MyDownloadCasePresenter(model, view);
  }
}
