/*
 * Fills three fields of an existing PlanetNoteListPresenter: error handler, note adapter and note
 * list. The providers given to the constructor are kept, and injectMembers takes one value from
 * each per call and passes it to the matching static setter, in that order. Because the setters
 * are public and static, PlanetNoteListPresenter_Factory uses them after construction without
 * creating an injector.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.WeDreamNote;
import com.weibo.wbalk.mvp.ui.adapter.PlanetNoteAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlanetNoteListPresenter_MembersInjector implements MembersInjector<PlanetNoteListPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<PlanetNoteAdapter> noteAdapterProvider;

  private final Provider<List<WeDreamNote>> noteListProvider;

  public PlanetNoteListPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<PlanetNoteAdapter> noteAdapterProvider,
      Provider<List<WeDreamNote>> noteListProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.noteAdapterProvider = noteAdapterProvider;
    this.noteListProvider = noteListProvider;
  }

  public static MembersInjector<PlanetNoteListPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<PlanetNoteAdapter> noteAdapterProvider,
      Provider<List<WeDreamNote>> noteListProvider) {
    return new PlanetNoteListPresenter_MembersInjector(
        mRxErrorHandlerProvider, noteAdapterProvider, noteListProvider);
  }

  /**
   * Calling this again replaces all three fields. If a provider returns a new adapter or list per
   * call, the presenter loses its link to the earlier ones.
   */
  @Override
  public void injectMembers(PlanetNoteListPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectNoteAdapter(instance, noteAdapterProvider.get());
    injectNoteList(instance, noteListProvider.get());
  }

  public static void injectMRxErrorHandler(
      PlanetNoteListPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectNoteAdapter(
      PlanetNoteListPresenter instance, PlanetNoteAdapter noteAdapter) {
    instance.noteAdapter = noteAdapter;
  }

  public static void injectNoteList(
      PlanetNoteListPresenter instance, List<WeDreamNote> noteList) {
    // The list reference itself is stored, so changes made through the presenter and through any
    // other holder of that list are seen by both.
    instance.noteList = noteList;
  }
}
