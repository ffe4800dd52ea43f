/*
 * Sets the three @Inject fields of an ExamPresenter after it has been constructed. injectMembers
 * reads each provider once and writes the fields in a fixed order: error handler, exam list, then
 * adapter. The static inject methods are also called one by one from ExamPresenter_Factory.get().
 * Each field is assigned directly, which works only because the fields are not private and this
 * class shares the presenter's package.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.ExamEntity;
import com.weibo.wbalk.mvp.ui.adapter.ExamListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExamPresenter_MembersInjector implements MembersInjector<ExamPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<List<ExamEntity>> examListProvider;

  private final Provider<ExamListAdapter> mAdapterProvider;

  public ExamPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
          Provider<List<ExamEntity>> examListProvider,
          Provider<ExamListAdapter> mAdapterProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.examListProvider = examListProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<ExamPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<ExamEntity>> examListProvider,
      Provider<ExamListAdapter> mAdapterProvider) {
    return new ExamPresenter_MembersInjector(mRxErrorHandlerProvider, examListProvider, mAdapterProvider);
  }

  /**
   * Can run on an existing presenter, and each call overwrites all three fields with fresh
   * provider values.
   */
  @Override
  public void injectMembers(ExamPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectExamList(instance, examListProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * A plain field write with no check, so whatever the provider returned is stored.
   */
  public static void injectMRxErrorHandler(ExamPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  /**
   * The list is stored as given, without a copy.
   */
  public static void injectExamList(ExamPresenter instance, List<ExamEntity> examList) {
    instance.examList = examList;
  }

  public static void injectMAdapter(ExamPresenter instance, ExamListAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
