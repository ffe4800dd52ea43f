/*
 * Fills in the presenter of a WeDreamLessonListFragment. The provider given to the constructor or
 * to create is kept, and each injectMembers call takes a WeDreamLessonListPresenter from it and
 * stores it on the fragment through the base fragment injector.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.presenter.WeDreamLessonListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeDreamLessonListFragment_MembersInjector
    implements MembersInjector<WeDreamLessonListFragment> {
  private final Provider<WeDreamLessonListPresenter> mPresenterProvider;

  public WeDreamLessonListFragment_MembersInjector(
      Provider<WeDreamLessonListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WeDreamLessonListFragment> create(
      Provider<WeDreamLessonListPresenter> mPresenterProvider) {
    return new WeDreamLessonListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WeDreamLessonListFragment instance) {
    // The provider is asked again on every call, so its scope decides whether presenters are
    // shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
