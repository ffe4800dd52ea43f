/*
 * Builds ExamPresenter instances for Dagger. Each get() pulls a model and a view from their
 * providers, constructs the presenter, and then fills its three injected fields through the static
 * methods of ExamPresenter_MembersInjector. Constructor injection therefore always comes before
 * field injection.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.ExamContract;
import com.weibo.wbalk.mvp.model.entity.ExamEntity;
import com.weibo.wbalk.mvp.ui.adapter.ExamListAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExamPresenter_Factory implements Factory<ExamPresenter> {
  private final Provider<ExamContract.Model> modelProvider;

  private final Provider<ExamContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<List<ExamEntity>> examListProvider;

  private final Provider<ExamListAdapter> mAdapterProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public ExamPresenter_Factory(
          Provider<ExamContract.Model> modelProvider,
          Provider<ExamContract.View> rootViewProvider,
          Provider<RxErrorHandler> mRxErrorHandlerProvider,
          Provider<List<ExamEntity>> examListProvider,
          Provider<ExamListAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.examListProvider = examListProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public ExamPresenter get() {
    // Every call asks all five providers again. Whether presenters share a handler, list or
    // adapter therefore depends on how those providers are scoped.
    ExamPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    ExamPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    ExamPresenter_MembersInjector.injectExamList(instance, examListProvider.get());
    ExamPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * Static creator that builds the same factory as the constructor from the five providers.
   */
  public static ExamPresenter_Factory create(
          Provider<ExamContract.Model> modelProvider,
          Provider<ExamContract.View> rootViewProvider,
          Provider<RxErrorHandler> mRxErrorHandlerProvider,
          Provider<List<ExamEntity>> examListProvider,
          Provider<ExamListAdapter> mAdapterProvider) {
    return new ExamPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider, examListProvider, mAdapterProvider);
  }

  public static ExamPresenter newInstance(ExamContract.Model model, ExamContract.View rootView) {
    return new ExamPresenter(model, rootView);
  }
}
