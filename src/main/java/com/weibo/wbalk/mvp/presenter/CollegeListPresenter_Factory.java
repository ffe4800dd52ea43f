/*
 * Creates CollegeListPresenter objects for Dagger by taking a model and a view from two providers
 * and passing them to the constructor; unlike the checkout factory, it sets no fields afterwards.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.CollegeListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollegeListPresenter_Factory implements Factory<CollegeListPresenter> {
  private final Provider<CollegeListContract.Model> modelProvider;

  private final Provider<CollegeListContract.View> rootViewProvider;

  public CollegeListPresenter_Factory(
      Provider<CollegeListContract.Model> modelProvider,
      Provider<CollegeListContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CollegeListPresenter get() {
    // Both providers are queried on every call, so each get() builds a new presenter.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * Only wraps the providers; nothing is fetched until get() runs.
   */
  public static CollegeListPresenter_Factory create(
      Provider<CollegeListContract.Model> modelProvider,
      Provider<CollegeListContract.View> rootViewProvider) {
    return new CollegeListPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static CollegeListPresenter newInstance(
      CollegeListContract.Model model, CollegeListContract.View rootView) {
    return new CollegeListPresenter(model, rootView);
  }
}
