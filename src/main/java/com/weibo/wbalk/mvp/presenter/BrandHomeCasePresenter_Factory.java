/*
 * Builds a BrandHomeCasePresenter for Dagger. get() constructs the presenter from the model and
 * view providers, then sets caseList through
 * BrandHomeCasePresenter_MembersInjector.injectCaseList.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.BrandHomeCaseContract;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class BrandHomeCasePresenter_Factory implements Factory<BrandHomeCasePresenter> {
  private final Provider<BrandHomeCaseContract.Model> modelProvider;

  private final Provider<BrandHomeCaseContract.View> rootViewProvider;

  private final Provider<List<CaseItemInfo>> caseListProvider;

  public BrandHomeCasePresenter_Factory(
      Provider<BrandHomeCaseContract.Model> modelProvider,
      Provider<BrandHomeCaseContract.View> rootViewProvider,
      Provider<List<CaseItemInfo>> caseListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.caseListProvider = caseListProvider;
  }

  @Override
  public BrandHomeCasePresenter get() {
    // The list is assigned after the constructor returns, so caseList must not be used inside the
    // constructor.
    BrandHomeCasePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    BrandHomeCasePresenter_MembersInjector.injectCaseList(instance, caseListProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; nothing is resolved until get() is called.
   */
  public static BrandHomeCasePresenter_Factory create(
      Provider<BrandHomeCaseContract.Model> modelProvider,
      Provider<BrandHomeCaseContract.View> rootViewProvider,
      Provider<List<CaseItemInfo>> caseListProvider) {
    return new BrandHomeCasePresenter_Factory(modelProvider, rootViewProvider, caseListProvider);
  }

  /**
   * Constructor-only path: caseList stays null until it is injected, and requestBrandCase
   * dereferences it when a page arrives.
   */
  public static BrandHomeCasePresenter newInstance(
      BrandHomeCaseContract.Model model, BrandHomeCaseContract.View rootView) {
    return new BrandHomeCasePresenter(model, rootView);
  }
}
