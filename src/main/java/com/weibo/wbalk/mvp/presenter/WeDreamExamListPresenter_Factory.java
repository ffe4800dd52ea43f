/*
 * Builds WeDreamExamListPresenter objects. get() constructs a presenter from the model and view
 * providers, then sets its exam adapter and its list of WeDreamExam through the static methods of
 * WeDreamExamListPresenter_MembersInjector. Because both fields are assigned only after the
 * constructor returns, the constructor cannot rely on them. create and the public constructor
 * simply store the four providers for later get() calls.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.WeDreamExamListContract;
import com.weibo.wbalk.mvp.model.entity.WeDreamExam;
import com.weibo.wbalk.mvp.ui.adapter.WeDreamExamAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class WeDreamExamListPresenter_Factory implements Factory<WeDreamExamListPresenter> {
  private final Provider<WeDreamExamListContract.Model> modelProvider;

  private final Provider<WeDreamExamListContract.View> viewProvider;

  private final Provider<WeDreamExamAdapter> examAdapterProvider;

  private final Provider<List<WeDreamExam>> examListProvider;

  public WeDreamExamListPresenter_Factory(
      Provider<WeDreamExamListContract.Model> modelProvider,
      Provider<WeDreamExamListContract.View> viewProvider,
      Provider<WeDreamExamAdapter> examAdapterProvider,
      Provider<List<WeDreamExam>> examListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.examAdapterProvider = examAdapterProvider;
    this.examListProvider = examListProvider;
  }

  /**
   * Each call asks all four providers once and returns a new presenter; no instance is kept by
   * this factory.
   */
  @Override
  public WeDreamExamListPresenter get() {
    WeDreamExamListPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The adapter is assigned before the list. Both assignments need the already-constructed
    // instance, so they must follow newInstance.
    WeDreamExamListPresenter_MembersInjector.injectExamAdapter(instance, examAdapterProvider.get());
    WeDreamExamListPresenter_MembersInjector.injectExamList(instance, examListProvider.get());
    return instance;
  }

  public static WeDreamExamListPresenter_Factory create(
      Provider<WeDreamExamListContract.Model> modelProvider,
      Provider<WeDreamExamListContract.View> viewProvider,
      Provider<WeDreamExamAdapter> examAdapterProvider,
      Provider<List<WeDreamExam>> examListProvider) {
    return new WeDreamExamListPresenter_Factory(modelProvider, viewProvider, examAdapterProvider, examListProvider);
  }

  /**
   * Runs only the constructor, so examAdapter and examList are left unset for callers that use
   * this method directly.
   */
  public static WeDreamExamListPresenter newInstance(WeDreamExamListContract.Model model,
      WeDreamExamListContract.View rootView) {
    return new WeDreamExamListPresenter(model, rootView);
  }
}
