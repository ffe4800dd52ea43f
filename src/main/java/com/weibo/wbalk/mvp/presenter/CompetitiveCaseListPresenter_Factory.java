/*
 * Creates CompetitiveCaseListPresenter instances for dependency injection. get() builds the
 * presenter through its constructor with a model and a view, then sets its error handler, case
 * list and adapter fields through CompetitiveCaseListPresenter_MembersInjector. Each get() pulls a
 * value from every provider, so whether presenters share these objects depends on how the
 * providers are bound. create() is the wiring entry point, and newInstance() exposes the bare
 * constructor call.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.CompetitiveCaseListContract;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CompetitiveCaseListPresenter_Factory implements Factory<CompetitiveCaseListPresenter> {
  private final Provider<CompetitiveCaseListContract.Model> modelProvider;

  private final Provider<CompetitiveCaseListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<List<CaseItemInfo>> caseListProvider;

  private final Provider<CaseAdapter> caseAdapterProvider;

  public CompetitiveCaseListPresenter_Factory(Provider<CompetitiveCaseListContract.Model> modelProvider,
      Provider<CompetitiveCaseListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<CaseItemInfo>> caseListProvider,
      Provider<CaseAdapter> caseAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.caseListProvider = caseListProvider;
    this.caseAdapterProvider = caseAdapterProvider;
  }

  @Override
  public CompetitiveCaseListPresenter get() {
    // Constructor arguments come first, then field injection. The three fields stay null until the
    // inject calls below run, so the presenter must not be used in between.
    CompetitiveCaseListPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    CompetitiveCaseListPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    CompetitiveCaseListPresenter_MembersInjector.injectCaseList(instance, caseListProvider.get());
    CompetitiveCaseListPresenter_MembersInjector.injectCaseAdapter(instance, caseAdapterProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; no dependency is pulled until get() is called.
   */
  public static CompetitiveCaseListPresenter_Factory create(
      Provider<CompetitiveCaseListContract.Model> modelProvider,
      Provider<CompetitiveCaseListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<CaseItemInfo>> caseListProvider,
      Provider<CaseAdapter> caseAdapterProvider) {
    return new CompetitiveCaseListPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider, caseListProvider, caseAdapterProvider);
  }

  /**
   * Builds the presenter without its field-injected members, which the caller must still set.
   */
  public static CompetitiveCaseListPresenter newInstance(CompetitiveCaseListContract.Model model,
      CompetitiveCaseListContract.View rootView) {
    return new CompetitiveCaseListPresenter(model, rootView);
  }
}
