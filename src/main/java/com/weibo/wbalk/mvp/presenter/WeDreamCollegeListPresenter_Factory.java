/*
 * Creates a WeDreamCollegeListPresenter from a contract model and a contract view, each pulled
 * from its provider at the time get is called. The factory holds no instance, so every get makes a
 * new presenter. In the college list component it is wrapped in DoubleCheck, so that component
 * reuses one presenter.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.WeDreamCollegeListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeDreamCollegeListPresenter_Factory
    implements Factory<WeDreamCollegeListPresenter> {
  private final Provider<WeDreamCollegeListContract.Model> modelProvider;

  private final Provider<WeDreamCollegeListContract.View> viewProvider;

  public WeDreamCollegeListPresenter_Factory(
      Provider<WeDreamCollegeListContract.Model> modelProvider,
      Provider<WeDreamCollegeListContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WeDreamCollegeListPresenter get() {
    // Java evaluates the arguments left to right, so the model is fetched before the view; if
    // either provider throws, no presenter is built.
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static WeDreamCollegeListPresenter_Factory create(
      Provider<WeDreamCollegeListContract.Model> modelProvider,
      Provider<WeDreamCollegeListContract.View> viewProvider) {
    return new WeDreamCollegeListPresenter_Factory(modelProvider, viewProvider);
  }

  public static WeDreamCollegeListPresenter newInstance(
      WeDreamCollegeListContract.Model model, WeDreamCollegeListContract.View view) {
    return new WeDreamCollegeListPresenter(model, view);
  }
}
