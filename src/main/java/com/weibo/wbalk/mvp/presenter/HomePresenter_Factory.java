/*
 * Builds HomePresenter for dependency injection: it holds one provider per dependency, and get()
 * constructs the presenter from the model and view providers, then sets the error handler and case
 * list fields through HomePresenter_MembersInjector.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.HomeContract;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeContract.Model> modelProvider;

  private final Provider<HomeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<List<CaseItemInfo>> caseListProvider;

  public HomePresenter_Factory(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<CaseItemInfo>> caseListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.caseListProvider = caseListProvider;
  }

  @Override
  public HomePresenter get() {
    // The fields are injected after construction, so the constructor never sees them; each get()
    // call draws values from the providers, and their own scoping decides whether instances are
    // shared.
    HomePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    HomePresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    HomePresenter_MembersInjector.injectCaseList(instance, caseListProvider.get());
    return instance;
  }

  public static HomePresenter_Factory create(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<CaseItemInfo>> caseListProvider) {
    return new HomePresenter_Factory(
        modelProvider, rootViewProvider, mRxErrorHandlerProvider, caseListProvider);
  }

  /**
   * Passes only the constructor arguments, so a caller must inject the two fields itself.
   */
  public static HomePresenter newInstance(HomeContract.Model model, HomeContract.View rootView) {
    return new HomePresenter(model, rootView);
  }
}
