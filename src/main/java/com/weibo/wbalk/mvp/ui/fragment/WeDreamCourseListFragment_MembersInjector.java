/*
 * Fills a WeDreamCourseListFragment with its presenter, chapter adapter and chapter list in one
 * injectMembers call, or one field at a time through the static helpers. The presenter goes
 * through the BaseFragment injector, while the adapter and list are written straight to the
 * fragment's fields, which is why those fields must be reachable from this package.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.WeDreamChapter;
import com.weibo.wbalk.mvp.presenter.WeDreamCourseListPresenter;
import com.weibo.wbalk.mvp.ui.adapter.WeDreamChapterAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class WeDreamCourseListFragment_MembersInjector implements
    MembersInjector<WeDreamCourseListFragment> {
  private final Provider<WeDreamCourseListPresenter> mPresenterProvider;

  private final Provider<WeDreamChapterAdapter> chapterAdapterProvider;

  private final Provider<List<WeDreamChapter>> chapterListProvider;

  public WeDreamCourseListFragment_MembersInjector(
      Provider<WeDreamCourseListPresenter> mPresenterProvider,
      Provider<WeDreamChapterAdapter> chapterAdapterProvider,
      Provider<List<WeDreamChapter>> chapterListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.chapterAdapterProvider = chapterAdapterProvider;
    this.chapterListProvider = chapterListProvider;
  }

  public static MembersInjector<WeDreamCourseListFragment> create(
      Provider<WeDreamCourseListPresenter> mPresenterProvider,
      Provider<WeDreamChapterAdapter> chapterAdapterProvider,
      Provider<List<WeDreamChapter>> chapterListProvider) {
    return new WeDreamCourseListFragment_MembersInjector(
        mPresenterProvider, chapterAdapterProvider, chapterListProvider);
  }

  @Override
  public void injectMembers(WeDreamCourseListFragment instance) {
    // Presenter first, then adapter, then list; each provider is asked exactly once per call.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    instance.chapterAdapter = chapterAdapterProvider.get();
    // The list is pulled separately from the adapter, and the adapter factory pulls its own list,
    // so the fragment and adapter hold one shared list only if the list provider returns the same
    // instance on each get.
    instance.chapterList = chapterListProvider.get();
  }

  /**
   * Sets only the adapter and leaves the presenter and list untouched.
   */
  public static void injectChapterAdapter(
      WeDreamCourseListFragment instance, WeDreamChapterAdapter chapterAdapter) {
    instance.chapterAdapter = chapterAdapter;
  }

  public static void injectChapterList(
      WeDreamCourseListFragment instance, List<WeDreamChapter> chapterList) {
    instance.chapterList = chapterList;
  }
}
