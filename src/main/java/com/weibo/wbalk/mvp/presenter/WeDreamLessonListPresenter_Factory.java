/*
 * Creates WeDreamLessonListPresenter instances for Dagger's Factory interface by taking a model
 * and a view from their providers and passing them to the constructor. No RxErrorHandler or other
 * field is injected here. The presenter therefore holds only what its constructor receives, and
 * get() has nothing to set after construction.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.WeDreamLessonListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeDreamLessonListPresenter_Factory implements Factory<WeDreamLessonListPresenter> {
  private final Provider<WeDreamLessonListContract.Model> modelProvider;

  private final Provider<WeDreamLessonListContract.View> viewProvider;

  public WeDreamLessonListPresenter_Factory(Provider<WeDreamLessonListContract.Model> modelProvider,
      Provider<WeDreamLessonListContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WeDreamLessonListPresenter get() {
    // Each call builds a new presenter, because newInstance always uses new.
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static WeDreamLessonListPresenter_Factory create(Provider<WeDreamLessonListContract.Model> modelProvider,
      Provider<WeDreamLessonListContract.View> viewProvider) {
    return new WeDreamLessonListPresenter_Factory(modelProvider, viewProvider);
  }

  /**
   * Used by get(), and callable directly when a model and view are already at hand.
   */
  public static WeDreamLessonListPresenter newInstance(WeDreamLessonListContract.Model model,
      WeDreamLessonListContract.View view) {
    return new WeDreamLessonListPresenter(model, view);
  }
}
