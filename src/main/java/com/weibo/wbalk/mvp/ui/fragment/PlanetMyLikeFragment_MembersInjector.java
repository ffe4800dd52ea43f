/*
 * Fills a PlanetMyLikeFragment with its presenter, a PlanetNoteAdapter and a list of WeDreamNote
 * items. The providers captured at construction are read once per injectMembers call. The
 * presenter goes through the base fragment's injector, and the adapter and list go through the
 * static setters below, which write the fragment's fields directly.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.WeDreamNote;
import com.weibo.wbalk.mvp.presenter.PlanetMyLikePresenter;
import com.weibo.wbalk.mvp.ui.adapter.PlanetNoteAdapter;
import dagger.MembersInjector;
import java.util.List;
import javax.inject.Provider;

public final class PlanetMyLikeFragment_MembersInjector implements MembersInjector<PlanetMyLikeFragment> {
  private final Provider<PlanetMyLikePresenter> mPresenterProvider;

  private final Provider<PlanetNoteAdapter> noteAdapterProvider;

  private final Provider<List<WeDreamNote>> noteListProvider;

  /**
   * Only stores the providers; nothing is built until injectMembers runs.
   */
  public PlanetMyLikeFragment_MembersInjector(Provider<PlanetMyLikePresenter> mPresenterProvider, Provider<PlanetNoteAdapter> noteAdapterProvider, Provider<List<WeDreamNote>> noteListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.noteAdapterProvider = noteAdapterProvider;
    this.noteListProvider = noteListProvider;
  }

  public static MembersInjector<PlanetMyLikeFragment> create(Provider<PlanetMyLikePresenter> mPresenterProvider, Provider<PlanetNoteAdapter> noteAdapterProvider, Provider<List<WeDreamNote>> noteListProvider) {
    return new PlanetMyLikeFragment_MembersInjector(mPresenterProvider, noteAdapterProvider, noteListProvider);
  }

  @Override
  public void injectMembers(PlanetMyLikeFragment instance) {
    // Sets the presenter inherited from BaseFragment before the fragment's own adapter and list.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectNoteAdapter(instance, noteAdapterProvider.get());
    injectNoteList(instance, noteListProvider.get());
  }

  public static void injectNoteAdapter(PlanetMyLikeFragment instance, PlanetNoteAdapter noteAdapter) {
    instance.noteAdapter = noteAdapter;
  }

  /**
   * The fragment's noteList field cannot be private, since this setter writes it from outside the
   * class.
   */
  public static void injectNoteList(PlanetMyLikeFragment instance, List<WeDreamNote> noteList) {
    instance.noteList = noteList;
  }
}
