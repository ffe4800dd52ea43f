/*
 * Fills the two injectable fields of an already constructed WeDreamExamListPresenter: an adapter
 * and a list of WeDreamExam entries. injectMembers asks each provider for one value per call and
 * hands it to a static setter, which writes the presenter's field directly. Because those fields
 * are assigned from outside the presenter class, they must stay visible to this package.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.WeDreamExam;
import com.weibo.wbalk.mvp.ui.adapter.WeDreamExamAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class WeDreamExamListPresenter_MembersInjector implements MembersInjector<WeDreamExamListPresenter> {
  private final Provider<WeDreamExamAdapter> examAdapterProvider;

  private final Provider<List<WeDreamExam>> examListProvider;

  public WeDreamExamListPresenter_MembersInjector(
      Provider<WeDreamExamAdapter> examAdapterProvider,
      Provider<List<WeDreamExam>> examListProvider) {
    this.examAdapterProvider = examAdapterProvider;
    this.examListProvider = examListProvider;
  }

  public static MembersInjector<WeDreamExamListPresenter> create(
      Provider<WeDreamExamAdapter> examAdapterProvider,
      Provider<List<WeDreamExam>> examListProvider) {
    return new WeDreamExamListPresenter_MembersInjector(examAdapterProvider, examListProvider);
  }

  @Override
  public void injectMembers(WeDreamExamListPresenter instance) {
    // The adapter is set before the list, and each provider is asked once per injection, so the
    // presenter gets whatever that provider returns on this call.
    injectExamAdapter(instance, examAdapterProvider.get());
    injectExamList(instance, examListProvider.get());
  }

  public static void injectExamAdapter(WeDreamExamListPresenter instance,
      WeDreamExamAdapter examAdapter) {
    instance.examAdapter = examAdapter;
  }

  public static void injectExamList(WeDreamExamListPresenter instance,
      List<WeDreamExam> examList) {
    // The list reference is stored as given, not copied.
    instance.examList = examList;
  }
}
