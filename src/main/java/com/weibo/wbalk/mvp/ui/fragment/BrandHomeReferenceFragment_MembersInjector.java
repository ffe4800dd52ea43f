/*
 * Injects only the presenter into a BrandHomeReferenceFragment, through the base fragment's
 * injector. The fragment creates its own list and adapter, so nothing else is provided. Each
 * injectMembers call takes one presenter from the provider.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.presenter.BrandHomeReferencePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrandHomeReferenceFragment_MembersInjector implements MembersInjector<BrandHomeReferenceFragment> {
  private final Provider<BrandHomeReferencePresenter> mPresenterProvider;

  public BrandHomeReferenceFragment_MembersInjector(
      Provider<BrandHomeReferencePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrandHomeReferenceFragment> create(
      Provider<BrandHomeReferencePresenter> mPresenterProvider) {
    return new BrandHomeReferenceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrandHomeReferenceFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
