/*
 * Fills a PlanetNoteListActivity's presenter, PlanetNoteAdapter and list of WeDreamNote entries
 * from three Dagger providers. injectMembers sets them in that order, with the presenter going
 * through the base activity's helper, and each provider is asked once per call.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.WeDreamNote;
import com.weibo.wbalk.mvp.presenter.PlanetNoteListPresenter;
import com.weibo.wbalk.mvp.ui.adapter.PlanetNoteAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class PlanetNoteListActivity_MembersInjector implements MembersInjector<PlanetNoteListActivity> {
  private final Provider<PlanetNoteListPresenter> mPresenterProvider;

  private final Provider<PlanetNoteAdapter> noteAdapterProvider;

  private final Provider<List<WeDreamNote>> noteListProvider;

  /**
   * Stores the three providers without calling them; nothing is created until injectMembers runs.
   */
  public PlanetNoteListActivity_MembersInjector(
      Provider<PlanetNoteListPresenter> mPresenterProvider,
      Provider<PlanetNoteAdapter> noteAdapterProvider,
      Provider<List<WeDreamNote>> noteListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.noteAdapterProvider = noteAdapterProvider;
    this.noteListProvider = noteListProvider;
  }

  public static MembersInjector<PlanetNoteListActivity> create(
      Provider<PlanetNoteListPresenter> mPresenterProvider,
      Provider<PlanetNoteAdapter> noteAdapterProvider,
      Provider<List<WeDreamNote>> noteListProvider) {
    return new PlanetNoteListActivity_MembersInjector(mPresenterProvider, noteAdapterProvider, noteListProvider);
  }

  @Override
  public void injectMembers(PlanetNoteListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectNoteAdapter(instance, noteAdapterProvider.get());
    // The list is taken from its own provider apart from the adapter, so the two share one list
    // object only if the providers are wired that way.
    injectNoteList(instance, noteListProvider.get());
  }

  public static void injectNoteAdapter(PlanetNoteListActivity instance,
      PlanetNoteAdapter noteAdapter) {
    instance.noteAdapter = noteAdapter;
  }

  /**
   * Assigns the field directly, so noteList on the activity must not be private.
   */
  public static void injectNoteList(PlanetNoteListActivity instance,
      List<WeDreamNote> noteList) {
    instance.noteList = noteList;
  }
}
