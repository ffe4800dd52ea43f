/*
 * Sets three fields on a PlanetMyLikePresenter that already exists: its error handler, its note
 * adapter and its note list. The providers are kept from construction, and injectMembers calls
 * get() on each of them once per call, in that order, passing the results to the static setters.
 * The setters are public and static, so a caller holding the values can assign them without an
 * injector instance.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.WeDreamNote;
import com.weibo.wbalk.mvp.ui.adapter.PlanetNoteAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlanetMyLikePresenter_MembersInjector implements MembersInjector<PlanetMyLikePresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<PlanetNoteAdapter> noteAdapterProvider;

  private final Provider<List<WeDreamNote>> noteListProvider;

  public PlanetMyLikePresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<PlanetNoteAdapter> noteAdapterProvider,
      Provider<List<WeDreamNote>> noteListProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.noteAdapterProvider = noteAdapterProvider;
    this.noteListProvider = noteListProvider;
  }

  public static MembersInjector<PlanetMyLikePresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<PlanetNoteAdapter> noteAdapterProvider,
      Provider<List<WeDreamNote>> noteListProvider) {
    return new PlanetMyLikePresenter_MembersInjector(
        mRxErrorHandlerProvider, noteAdapterProvider, noteListProvider);
  }

  /**
   * Every call asks the providers again, so whether two presenters share one adapter or one list
   * depends on how those providers are scoped, not on this class.
   */
  @Override
  public void injectMembers(PlanetMyLikePresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectNoteAdapter(instance, noteAdapterProvider.get());
    injectNoteList(instance, noteListProvider.get());
  }

  public static void injectMRxErrorHandler(
      PlanetMyLikePresenter instance, RxErrorHandler mRxErrorHandler) {
    // The assignment reaches the field directly, so the presenter's field cannot be private;
    // making it private would stop this line compiling.
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectNoteAdapter(
      PlanetMyLikePresenter instance, PlanetNoteAdapter noteAdapter) {
    instance.noteAdapter = noteAdapter;
  }

  public static void injectNoteList(
      PlanetMyLikePresenter instance, List<WeDreamNote> noteList) {
    instance.noteList = noteList;
  }
}
