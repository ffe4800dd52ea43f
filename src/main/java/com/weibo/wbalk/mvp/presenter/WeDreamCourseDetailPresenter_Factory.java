/*
 * Creates WeDreamCourseDetailPresenter objects from a model provider and a view provider. Unlike
 * the list presenter factories, get() sets no fields after construction, so the presenter receives
 * everything through its two constructor arguments.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.WeDreamCourseDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeDreamCourseDetailPresenter_Factory implements Factory<WeDreamCourseDetailPresenter> {
  private final Provider<WeDreamCourseDetailContract.Model> modelProvider;

  private final Provider<WeDreamCourseDetailContract.View> viewProvider;

  public WeDreamCourseDetailPresenter_Factory(
      Provider<WeDreamCourseDetailContract.Model> modelProvider,
      Provider<WeDreamCourseDetailContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Asks both providers again on each call and returns a new presenter.
   */
  @Override
  public WeDreamCourseDetailPresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static WeDreamCourseDetailPresenter_Factory create(
      Provider<WeDreamCourseDetailContract.Model> modelProvider,
      Provider<WeDreamCourseDetailContract.View> viewProvider) {
    return new WeDreamCourseDetailPresenter_Factory(modelProvider, viewProvider);
  }

  /**
   * Same result as get() when given the same model and view, since get() adds nothing after the
   * constructor.
   */
  public static WeDreamCourseDetailPresenter newInstance(WeDreamCourseDetailContract.Model model,
      WeDreamCourseDetailContract.View rootView) {
    return new WeDreamCourseDetailPresenter(model, rootView);
  }
}
