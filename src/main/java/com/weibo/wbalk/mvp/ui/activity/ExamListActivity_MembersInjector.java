/*
 * Gives an ExamListActivity its dependencies for Dagger: injectMembers takes one ExamPresenter and
 * one ExamListAdapter from the two stored providers. It passes the presenter to the base
 * activity's setter and writes the adapter straight into the activity's package-visible mAdapter
 * field.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.ExamPresenter;
import com.weibo.wbalk.mvp.ui.adapter.ExamListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamListActivity_MembersInjector implements MembersInjector<ExamListActivity> {
  private final Provider<ExamPresenter> mPresenterProvider;

  private final Provider<ExamListAdapter> mAdapterProvider;

  public ExamListActivity_MembersInjector(Provider<ExamPresenter> mPresenterProvider,
      Provider<ExamListAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<ExamListActivity> create(Provider<ExamPresenter> mPresenterProvider,
      Provider<ExamListAdapter> mAdapterProvider) {
    return new ExamListActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(ExamListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Static, so it can be called with any adapter instance without a provider; it assigns the value
   * as given, null included.
   */
  public static void injectMAdapter(ExamListActivity instance, ExamListAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
