/*
 * Fills in the presenter of a WeDreamQuizListFragment. The provider given to the constructor or to
 * create is kept, and each injectMembers call takes a WeDreamQuizListPresenter from it and stores
 * it on the fragment through the base fragment injector.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.presenter.WeDreamQuizListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeDreamQuizListFragment_MembersInjector
    implements MembersInjector<WeDreamQuizListFragment> {
  private final Provider<WeDreamQuizListPresenter> mPresenterProvider;

  public WeDreamQuizListFragment_MembersInjector(
      Provider<WeDreamQuizListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WeDreamQuizListFragment> create(
      Provider<WeDreamQuizListPresenter> mPresenterProvider) {
    return new WeDreamQuizListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WeDreamQuizListFragment instance) {
    // The provider is asked again on every call, so its scope decides whether presenters are
    // shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
