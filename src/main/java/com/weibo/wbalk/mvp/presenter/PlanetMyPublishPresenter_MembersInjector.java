/*
 * Sets the error handler, note adapter and note list of a PlanetMyPublishPresenter that has
 * already been constructed. The three providers are fixed at construction; injectMembers draws one
 * value from each, in that order, and hands it to the matching public static setter. The factory
 * for the same presenter calls those setters directly instead of creating an injector.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.WeDreamNote;
import com.weibo.wbalk.mvp.ui.adapter.PlanetNoteAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlanetMyPublishPresenter_MembersInjector implements MembersInjector<PlanetMyPublishPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<PlanetNoteAdapter> noteAdapterProvider;

  private final Provider<List<WeDreamNote>> noteListProvider;

  public PlanetMyPublishPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<PlanetNoteAdapter> noteAdapterProvider,
      Provider<List<WeDreamNote>> noteListProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.noteAdapterProvider = noteAdapterProvider;
    this.noteListProvider = noteListProvider;
  }

  public static MembersInjector<PlanetMyPublishPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<PlanetNoteAdapter> noteAdapterProvider,
      Provider<List<WeDreamNote>> noteListProvider) {
    return new PlanetMyPublishPresenter_MembersInjector(
        mRxErrorHandlerProvider, noteAdapterProvider, noteListProvider);
  }

  /**
   * A repeated call overwrites all three fields with fresh provider results. If a provider returns
   * a new object per call, the presenter's adapter and list may then be different objects from the
   * ones set before.
   */
  @Override
  public void injectMembers(PlanetMyPublishPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectNoteAdapter(instance, noteAdapterProvider.get());
    injectNoteList(instance, noteListProvider.get());
  }

  public static void injectMRxErrorHandler(
      PlanetMyPublishPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectNoteAdapter(
      PlanetMyPublishPresenter instance, PlanetNoteAdapter noteAdapter) {
    // Direct field write, so the presenter's noteAdapter must be at least package-visible for this
    // to compile.
    instance.noteAdapter = noteAdapter;
  }

  public static void injectNoteList(
      PlanetMyPublishPresenter instance, List<WeDreamNote> noteList) {
    instance.noteList = noteList;
  }
}
