/*
 * Builds NotePublishPresenter objects. get constructs each one from the model and view providers,
 * then sets only its RxErrorHandler through NotePublishPresenter_MembersInjector, since that
 * handler is the single field-injected member. create bundles the three providers, and newInstance
 * constructs a presenter with no field injection at all.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.NotePublishContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NotePublishPresenter_Factory implements Factory<NotePublishPresenter> {
  private final Provider<NotePublishContract.Model> modelProvider;

  private final Provider<NotePublishContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public NotePublishPresenter_Factory(
      Provider<NotePublishContract.Model> modelProvider,
      Provider<NotePublishContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public NotePublishPresenter get() {
    // The handler is assigned after the constructor returns, so code inside the
    // NotePublishPresenter constructor cannot use mRxErrorHandler.
    NotePublishPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    NotePublishPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static NotePublishPresenter_Factory create(
      Provider<NotePublishContract.Model> modelProvider,
      Provider<NotePublishContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new NotePublishPresenter_Factory(
        modelProvider, viewProvider, mRxErrorHandlerProvider);
  }

  /**
   * A presenter from this method has mRxErrorHandler unset until injectMRxErrorHandler or
   * injectMembers is applied.
   */
  public static NotePublishPresenter newInstance(
      NotePublishContract.Model model, NotePublishContract.View view) {
    return new NotePublishPresenter(model, view);
  }
}
