/*
 * Fills a WeDreamExamListActivity with its presenter, exam adapter and exam list, pulled from
 * three providers in that order on each injectMembers call. The presenter field belongs to the
 * base activity, so it is set through that class's injector. The adapter and list are assigned by
 * the static helpers here, which can also be called alone to set a single field.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.WeDreamExam;
import com.weibo.wbalk.mvp.presenter.WeDreamExamListPresenter;
import com.weibo.wbalk.mvp.ui.adapter.WeDreamExamAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class WeDreamExamListActivity_MembersInjector implements MembersInjector<WeDreamExamListActivity> {
  private final Provider<WeDreamExamListPresenter> mPresenterProvider;

  private final Provider<WeDreamExamAdapter> weDreamExamListAdapterProvider;

  private final Provider<List<WeDreamExam>> weDreamExamListProvider;

  public WeDreamExamListActivity_MembersInjector(
      Provider<WeDreamExamListPresenter> mPresenterProvider,
      Provider<WeDreamExamAdapter> weDreamExamListAdapterProvider,
      Provider<List<WeDreamExam>> weDreamExamListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.weDreamExamListAdapterProvider = weDreamExamListAdapterProvider;
    this.weDreamExamListProvider = weDreamExamListProvider;
  }

  /**
   * Static factory matching the constructor, taking the providers in the same order.
   */
  public static MembersInjector<WeDreamExamListActivity> create(
      Provider<WeDreamExamListPresenter> mPresenterProvider,
      Provider<WeDreamExamAdapter> weDreamExamListAdapterProvider,
      Provider<List<WeDreamExam>> weDreamExamListProvider) {
    return new WeDreamExamListActivity_MembersInjector(mPresenterProvider, weDreamExamListAdapterProvider, weDreamExamListProvider);
  }

  @Override
  public void injectMembers(WeDreamExamListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectWeDreamExamListAdapter(instance, weDreamExamListAdapterProvider.get());
    // The list comes from its own provider, separate from the adapter's. Whether both refer to one
    // list object depends on those bindings.
    injectWeDreamExamList(instance, weDreamExamListProvider.get());
  }

  public static void injectWeDreamExamListAdapter(WeDreamExamListActivity instance,
      WeDreamExamAdapter weDreamExamListAdapter) {
    instance.weDreamExamListAdapter = weDreamExamListAdapter;
  }

  public static void injectWeDreamExamList(WeDreamExamListActivity instance,
      List<WeDreamExam> weDreamExamList) {
    instance.weDreamExamList = weDreamExamList;
  }
}
