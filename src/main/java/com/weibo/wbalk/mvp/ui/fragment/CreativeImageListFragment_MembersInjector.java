/*
 * Dagger injector for CreativeImageListFragment that sets only its presenter field, which receives
 * a ReferenceImageListPresenter. The assignment is delegated to the base fragment's injector,
 * which owns that field.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.presenter.ReferenceImageListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreativeImageListFragment_MembersInjector implements MembersInjector<CreativeImageListFragment> {
  private final Provider<ReferenceImageListPresenter> mPresenterProvider;

  public CreativeImageListFragment_MembersInjector(
      Provider<ReferenceImageListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreativeImageListFragment> create(
      Provider<ReferenceImageListPresenter> mPresenterProvider) {
    return new CreativeImageListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreativeImageListFragment instance) {
    // get() runs on every injection, so each fragment may receive a new presenter unless the
    // binding is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
