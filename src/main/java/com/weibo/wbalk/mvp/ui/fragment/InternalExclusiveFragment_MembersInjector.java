/*
 * Sets the presenter of an InternalExclusiveFragment from a Dagger provider held since
 * construction, through the base-fragment injector.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.presenter.InternalExclusivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InternalExclusiveFragment_MembersInjector implements MembersInjector<InternalExclusiveFragment> {
  private final Provider<InternalExclusivePresenter> mPresenterProvider;

  public InternalExclusiveFragment_MembersInjector(
      Provider<InternalExclusivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InternalExclusiveFragment> create(
      Provider<InternalExclusivePresenter> mPresenterProvider) {
    return new InternalExclusiveFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InternalExclusiveFragment instance) {
    // get runs on each injectMembers call, so injecting the same fragment twice replaces its
    // presenter with whatever the provider returns then.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
