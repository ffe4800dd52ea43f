/*
 * Builds an InvitationPresenter for the dependency graph in two steps: constructor injection of
 * the model and view, then field injection of the error handler. The three providers are stored at
 * construction and read on every get() call, and each call creates a new presenter through
 * newInstance. create and newInstance are static entry points, so a caller can build the factory
 * or a bare presenter without wiring the field.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.InvitationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InvitationPresenter_Factory implements Factory<InvitationPresenter> {
  private final Provider<InvitationContract.Model> modelProvider;

  private final Provider<InvitationContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public InvitationPresenter_Factory(Provider<InvitationContract.Model> modelProvider,
      Provider<InvitationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public InvitationPresenter get() {
    // The error handler is set only after construction because it is an injected field, not a
    // constructor parameter; skipping this step leaves it null for the request subscribers.
    InvitationPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    InvitationPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static InvitationPresenter_Factory create(Provider<InvitationContract.Model> modelProvider,
      Provider<InvitationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new InvitationPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Builds the presenter without its error handler; callers must inject mRxErrorHandler themselves
   * before any request runs.
   */
  public static InvitationPresenter newInstance(InvitationContract.Model model,
      InvitationContract.View rootView) {
    return new InvitationPresenter(model, rootView);
  }
}
