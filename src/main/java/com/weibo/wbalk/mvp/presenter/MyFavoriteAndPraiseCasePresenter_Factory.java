/*
 * Creates MyFavoriteAndPraiseCasePresenter instances with a two-step process. The constructor
 * receives a model and a view taken from their providers. Then
 * MyFavoriteAndPraiseCasePresenter_MembersInjector's static setters place the case adapter and
 * case list onto the new object. The factory itself keeps no state besides its four final provider
 * fields.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseCaseContract;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class MyFavoriteAndPraiseCasePresenter_Factory
    implements Factory<MyFavoriteAndPraiseCasePresenter> {
  private final Provider<MyFavoriteAndPraiseCaseContract.Model> modelProvider;

  private final Provider<MyFavoriteAndPraiseCaseContract.View> viewProvider;

  /**
   * Feeds the caseAdapter field, which is written only after the constructor returns.
   */
  private final Provider<CaseAdapter> caseAdapterProvider;

  private final Provider<List<CaseItemInfo>> caseListProvider;

  public MyFavoriteAndPraiseCasePresenter_Factory(
      Provider<MyFavoriteAndPraiseCaseContract.Model> modelProvider,
      Provider<MyFavoriteAndPraiseCaseContract.View> viewProvider,
      Provider<CaseAdapter> caseAdapterProvider,
      Provider<List<CaseItemInfo>> caseListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.caseAdapterProvider = caseAdapterProvider;
    this.caseListProvider = caseListProvider;
  }

  @Override
  public MyFavoriteAndPraiseCasePresenter get() {
    // Construction must precede the field writes, since the setters take the finished instance as
    // their target.
    MyFavoriteAndPraiseCasePresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    MyFavoriteAndPraiseCasePresenter_MembersInjector.injectCaseAdapter(
        instance, caseAdapterProvider.get());
    // A fresh call to caseListProvider is made for every presenter built, so the list binding
    // decides whether presenters share one list.
    MyFavoriteAndPraiseCasePresenter_MembersInjector.injectCaseList(instance, caseListProvider.get());
    return instance;
  }

  /**
   * Static factory method that wraps the constructor with the same four providers.
   */
  public static MyFavoriteAndPraiseCasePresenter_Factory create(
      Provider<MyFavoriteAndPraiseCaseContract.Model> modelProvider,
      Provider<MyFavoriteAndPraiseCaseContract.View> viewProvider,
      Provider<CaseAdapter> caseAdapterProvider,
      Provider<List<CaseItemInfo>> caseListProvider) {
    return new MyFavoriteAndPraiseCasePresenter_Factory(
        modelProvider, viewProvider, caseAdapterProvider, caseListProvider);
  }

  /**
   * Plain construction; caseAdapter and caseList stay unset until get or the members injector
   * assigns them.
   */
  public static MyFavoriteAndPraiseCasePresenter newInstance(
      MyFavoriteAndPraiseCaseContract.Model model, MyFavoriteAndPraiseCaseContract.View view) {
    return new MyFavoriteAndPraiseCasePresenter(model, view);
  }
}
