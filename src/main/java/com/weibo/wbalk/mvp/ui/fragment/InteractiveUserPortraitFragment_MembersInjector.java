/*
 * Injects only the presenter into an InteractiveUserPortraitFragment. Each injectMembers call
 * fetches a presenter from the stored provider and passes it to the base fragment's injector,
 * which sets the presenter field declared in the base class.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.presenter.CreativeForwardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InteractiveUserPortraitFragment_MembersInjector
    implements MembersInjector<InteractiveUserPortraitFragment> {
  private final Provider<CreativeForwardPresenter> mPresenterProvider;

  public InteractiveUserPortraitFragment_MembersInjector(
      Provider<CreativeForwardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InteractiveUserPortraitFragment> create(
      Provider<CreativeForwardPresenter> mPresenterProvider) {
    return new InteractiveUserPortraitFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InteractiveUserPortraitFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
