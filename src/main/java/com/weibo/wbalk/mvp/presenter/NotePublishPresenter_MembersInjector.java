/*
 * Supplies the one field-injected member of NotePublishPresenter, its RxErrorHandler.
 * injectMembers takes a fresh value from the provider and passes it to the static setter, which
 * NotePublishPresenter_Factory also calls directly.
 */
package com.weibo.wbalk.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotePublishPresenter_MembersInjector implements MembersInjector<NotePublishPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public NotePublishPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<NotePublishPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new NotePublishPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(NotePublishPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(
      NotePublishPresenter instance, RxErrorHandler mRxErrorHandler) {
    // The field is written directly, so it cannot be made private without changing this class.
    // Each call overwrites the previous handler.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
