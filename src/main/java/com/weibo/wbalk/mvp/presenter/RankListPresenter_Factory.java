/*
 * Supplies RankListPresenter instances from a model provider and a view provider. get asks both
 * providers on each call and builds the presenter through newInstance. The presenter has no
 * injected fields, so no members-injection step follows construction. create wraps the providers
 * in a factory, and newInstance constructs the presenter directly.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.RankListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankListPresenter_Factory implements Factory<RankListPresenter> {
  private final Provider<RankListContract.Model> modelProvider;

  private final Provider<RankListContract.View> rootViewProvider;

  public RankListPresenter_Factory(
      Provider<RankListContract.Model> modelProvider,
      Provider<RankListContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public RankListPresenter get() {
    // Construction alone gives a complete presenter, because the constructor's model and view are
    // its only injected values.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static RankListPresenter_Factory create(
      Provider<RankListContract.Model> modelProvider,
      Provider<RankListContract.View> rootViewProvider) {
    return new RankListPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static RankListPresenter newInstance(
      RankListContract.Model model, RankListContract.View rootView) {
    return new RankListPresenter(model, rootView);
  }
}
