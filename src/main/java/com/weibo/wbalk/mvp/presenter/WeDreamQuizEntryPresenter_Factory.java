/*
 * Builds WeDreamQuizEntryPresenter objects for Dagger. It takes a model and a view from their
 * providers, passes them to the constructor, and then sets the error handler field through
 * WeDreamQuizEntryPresenter_MembersInjector. Only get() does both steps. newInstance on its own
 * leaves the handler unset.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.WeDreamQuizEntryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WeDreamQuizEntryPresenter_Factory
    implements Factory<WeDreamQuizEntryPresenter> {
  private final Provider<WeDreamQuizEntryContract.Model> modelProvider;

  private final Provider<WeDreamQuizEntryContract.View> viewProvider;

  /**
   * Not queried until get(), and then once per presenter built, after the model and view
   * providers.
   */
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public WeDreamQuizEntryPresenter_Factory(
      Provider<WeDreamQuizEntryContract.Model> modelProvider,
      Provider<WeDreamQuizEntryContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public WeDreamQuizEntryPresenter get() {
    WeDreamQuizEntryPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // The handler is written only after the constructor has returned, so the presenter's
    // constructor cannot see a value set by this factory.
    WeDreamQuizEntryPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Each call returns a new factory that holds the three providers without calling them.
   */
  public static WeDreamQuizEntryPresenter_Factory create(
      Provider<WeDreamQuizEntryContract.Model> modelProvider,
      Provider<WeDreamQuizEntryContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new WeDreamQuizEntryPresenter_Factory(modelProvider, viewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Constructs without field injection. A caller that needs mRxErrorHandler must set it
   * afterwards, for example with injectMRxErrorHandler.
   */
  public static WeDreamQuizEntryPresenter newInstance(WeDreamQuizEntryContract.Model model,
      WeDreamQuizEntryContract.View rootView) {
    return new WeDreamQuizEntryPresenter(model, rootView);
  }
}
