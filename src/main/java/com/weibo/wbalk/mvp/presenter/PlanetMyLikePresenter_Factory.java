/*
 * Builds PlanetMyLikePresenter instances for the dependency graph. The constructor and create
 * store five providers unchanged. get() constructs the presenter from the model and view. It then
 * sets three fields through PlanetMyLikePresenter_MembersInjector, in order: error handler, note
 * adapter, note list. Every get() asks each provider again, so whether the presenter's adapter or
 * note list is shared with other objects depends on the scope of the providers supplied.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.PlanetMyLikeContract;
import com.weibo.wbalk.mvp.model.entity.WeDreamNote;
import com.weibo.wbalk.mvp.ui.adapter.PlanetNoteAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlanetMyLikePresenter_Factory implements Factory<PlanetMyLikePresenter> {
  private final Provider<PlanetMyLikeContract.Model> modelProvider;

  private final Provider<PlanetMyLikeContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<PlanetNoteAdapter> noteAdapterProvider;

  private final Provider<List<WeDreamNote>> noteListProvider;

  public PlanetMyLikePresenter_Factory(
      Provider<PlanetMyLikeContract.Model> modelProvider,
      Provider<PlanetMyLikeContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<PlanetNoteAdapter> noteAdapterProvider,
      Provider<List<WeDreamNote>> noteListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.noteAdapterProvider = noteAdapterProvider;
    this.noteListProvider = noteListProvider;
  }

  @Override
  public PlanetMyLikePresenter get() {
    // Constructor injection first; the three field setters below need the instance to exist.
    PlanetMyLikePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The error handler is injected before the adapter and list, matching the order the factory's
    // providers are declared.
    PlanetMyLikePresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    PlanetMyLikePresenter_MembersInjector.injectNoteAdapter(instance, noteAdapterProvider.get());
    PlanetMyLikePresenter_MembersInjector.injectNoteList(instance, noteListProvider.get());
    return instance;
  }

  public static PlanetMyLikePresenter_Factory create(
      Provider<PlanetMyLikeContract.Model> modelProvider,
      Provider<PlanetMyLikeContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<PlanetNoteAdapter> noteAdapterProvider,
      Provider<List<WeDreamNote>> noteListProvider) {
    // Same result as calling the constructor; this form lets callers build the factory without
    // naming its type's constructor.
    return new PlanetMyLikePresenter_Factory(modelProvider, viewProvider, mRxErrorHandlerProvider, noteAdapterProvider, noteListProvider);
  }

  /**
   * Direct construction with no field injection: the error handler, adapter and note list all
   * remain unset.
   */
  public static PlanetMyLikePresenter newInstance(PlanetMyLikeContract.Model model, PlanetMyLikeContract.View view) {
    return new PlanetMyLikePresenter(model, view);
  }
}
