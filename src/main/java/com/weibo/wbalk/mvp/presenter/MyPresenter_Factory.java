/*
 * Builds a fully wired MyPresenter on each get call. It passes a model and a view from their
 * providers into the constructor, then sets the error handler and the case list through the static
 * setters in MyPresenter_MembersInjector. Constructor arguments come first and field injection
 * second, so the presenter's constructor cannot yet see mRxErrorHandler or caseList. create and
 * newInstance let callers build the factory or the presenter directly.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.MyContract;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyPresenter_Factory implements Factory<MyPresenter> {
  private final Provider<MyContract.Model> modelProvider;

  private final Provider<MyContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<List<CaseItemInfo>> caseListProvider;

  public MyPresenter_Factory(
      Provider<MyContract.Model> modelProvider,
      Provider<MyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<CaseItemInfo>> caseListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.caseListProvider = caseListProvider;
  }

  @Override
  public MyPresenter get() {
    // Each get call asks every provider again, so whether presenters share a model, view, handler
    // or list depends on how those providers are scoped.
    MyPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    MyPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    MyPresenter_MembersInjector.injectCaseList(instance, caseListProvider.get());
    return instance;
  }

  public static MyPresenter_Factory create(
      Provider<MyContract.Model> modelProvider,
      Provider<MyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<CaseItemInfo>> caseListProvider) {
    return new MyPresenter_Factory(
        modelProvider, rootViewProvider, mRxErrorHandlerProvider, caseListProvider);
  }

  public static MyPresenter newInstance(MyContract.Model model, MyContract.View rootView) {
    return new MyPresenter(model, rootView);
  }
}
