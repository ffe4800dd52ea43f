/*
 * Creates a PlanetNoteListPresenter by first calling its two-argument constructor with a model and
 * view from their providers. It then assigns the error handler, note adapter and note list through
 * PlanetNoteListPresenter_MembersInjector's static setters. Every get() asks all five providers
 * again and returns a new presenter. create wraps the providers into a factory, and newInstance is
 * the constructor step alone, for callers that supply the fields themselves.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.PlanetNoteListContract;
import com.weibo.wbalk.mvp.model.entity.WeDreamNote;
import com.weibo.wbalk.mvp.ui.adapter.PlanetNoteAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlanetNoteListPresenter_Factory implements Factory<PlanetNoteListPresenter> {
  private final Provider<PlanetNoteListContract.Model> modelProvider;

  private final Provider<PlanetNoteListContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<PlanetNoteAdapter> noteAdapterProvider;

  private final Provider<List<WeDreamNote>> noteListProvider;

  public PlanetNoteListPresenter_Factory(
      Provider<PlanetNoteListContract.Model> modelProvider,
      Provider<PlanetNoteListContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<PlanetNoteAdapter> noteAdapterProvider,
      Provider<List<WeDreamNote>> noteListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.noteAdapterProvider = noteAdapterProvider;
    this.noteListProvider = noteListProvider;
  }

  /**
   * The three setter calls run after the constructor, in the order handler, adapter, list, so the
   * constructor sees none of them. Values are stored without a null check.
   */
  @Override
  public PlanetNoteListPresenter get() {
    PlanetNoteListPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    PlanetNoteListPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    PlanetNoteListPresenter_MembersInjector.injectNoteAdapter(
        instance, noteAdapterProvider.get());
    PlanetNoteListPresenter_MembersInjector.injectNoteList(
        instance, noteListProvider.get());
    return instance;
  }

  public static PlanetNoteListPresenter_Factory create(
      Provider<PlanetNoteListContract.Model> modelProvider,
      Provider<PlanetNoteListContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<PlanetNoteAdapter> noteAdapterProvider,
      Provider<List<WeDreamNote>> noteListProvider) {
    return new PlanetNoteListPresenter_Factory(
        modelProvider,
        viewProvider,
        mRxErrorHandlerProvider,
        noteAdapterProvider,
        noteListProvider);
  }

  /**
   * Returns a presenter whose adapter, list and error handler have not been set by this method.
   */
  public static PlanetNoteListPresenter newInstance(
      PlanetNoteListContract.Model model, PlanetNoteListContract.View rootView) {
    return new PlanetNoteListPresenter(model, rootView);
  }
}
