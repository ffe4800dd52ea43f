/*
 * Fills a PlanetMyPublishFragment's injected fields from three stored providers: the presenter
 * through the base-fragment injector, then the note adapter and the note list through the static
 * helpers below. The constructor and create only keep the providers, and nothing is read until
 * injectMembers runs. Each run calls get() on every provider, so whether two fragments share one
 * adapter or list depends on how those providers are scoped.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.WeDreamNote;
import com.weibo.wbalk.mvp.presenter.PlanetMyPublishPresenter;
import com.weibo.wbalk.mvp.ui.adapter.PlanetNoteAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class PlanetMyPublishFragment_MembersInjector implements MembersInjector<PlanetMyPublishFragment> {
  private final Provider<PlanetMyPublishPresenter> mPresenterProvider;

  private final Provider<PlanetNoteAdapter> noteAdapterProvider;

  private final Provider<List<WeDreamNote>> noteListProvider;

  public PlanetMyPublishFragment_MembersInjector(
      Provider<PlanetMyPublishPresenter> mPresenterProvider,
      Provider<PlanetNoteAdapter> noteAdapterProvider,
      Provider<List<WeDreamNote>> noteListProvider
      ) {
    this.mPresenterProvider = mPresenterProvider;
    this.noteAdapterProvider = noteAdapterProvider;
    this.noteListProvider = noteListProvider;
  }

  public static MembersInjector<PlanetMyPublishFragment> create(
      Provider<PlanetMyPublishPresenter> mPresenterProvider,
      Provider<PlanetNoteAdapter> noteAdapterProvider,
      Provider<List<WeDreamNote>> noteListProvider
      ) {
    return new PlanetMyPublishFragment_MembersInjector(
        mPresenterProvider, noteAdapterProvider, noteListProvider);
  }

  @Override
  public void injectMembers(PlanetMyPublishFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // The order is presenter, then adapter, then list; the two field writes go through the static
    // helpers rather than assigning inline.
    injectNoteAdapter(instance, noteAdapterProvider.get());
    injectNoteList(instance, noteListProvider.get());
  }

  /**
   * Static so a field can be set directly without building an injector; the value is assigned as
   * passed, null included.
   */
  public static void injectNoteAdapter(PlanetMyPublishFragment instance,
      PlanetNoteAdapter noteAdapter) {
    instance.noteAdapter = noteAdapter;
  }

  public static void injectNoteList(PlanetMyPublishFragment instance,
      List<WeDreamNote> noteList) {
    instance.noteList = noteList;
  }
}
