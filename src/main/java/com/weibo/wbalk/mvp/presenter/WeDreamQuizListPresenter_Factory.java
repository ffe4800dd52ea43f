/*
 * Creates WeDreamQuizListPresenter objects for Dagger by passing a model and a view, taken from
 * their providers, to the constructor. Unlike the other presenter factories in this package, it
 * does no field injection after construction.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.WeDreamQuizListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeDreamQuizListPresenter_Factory
    implements Factory<WeDreamQuizListPresenter> {
  /**
   * Both providers are stored as given and are not called until get().
   */
  private final Provider<WeDreamQuizListContract.Model> modelProvider;

  private final Provider<WeDreamQuizListContract.View> viewProvider;

  public WeDreamQuizListPresenter_Factory(
      Provider<WeDreamQuizListContract.Model> modelProvider,
      Provider<WeDreamQuizListContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WeDreamQuizListPresenter get() {
    // Each get() asks both providers again, so whether two presenters share a model or view
    // depends on how the providers are scoped.
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static WeDreamQuizListPresenter_Factory create(
      Provider<WeDreamQuizListContract.Model> modelProvider,
      Provider<WeDreamQuizListContract.View> viewProvider) {
    return new WeDreamQuizListPresenter_Factory(modelProvider, viewProvider);
  }

  /**
   * The same construction that get() performs, for callers that already hold a model and a view.
   */
  public static WeDreamQuizListPresenter newInstance(WeDreamQuizListContract.Model model,
      WeDreamQuizListContract.View rootView) {
    return new WeDreamQuizListPresenter(model, rootView);
  }
}
