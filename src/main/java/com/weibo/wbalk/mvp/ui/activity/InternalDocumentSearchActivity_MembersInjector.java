/*
 * Injects an InternalDocumentSearchPresenter into InternalDocumentSearchActivity for Dagger. The
 * constructor and create only keep the provider, and nothing is fetched until injectMembers runs.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.InternalDocumentSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InternalDocumentSearchActivity_MembersInjector implements MembersInjector<InternalDocumentSearchActivity> {
  private final Provider<InternalDocumentSearchPresenter> mPresenterProvider;

  public InternalDocumentSearchActivity_MembersInjector(
      Provider<InternalDocumentSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InternalDocumentSearchActivity> create(
      Provider<InternalDocumentSearchPresenter> mPresenterProvider) {
    return new InternalDocumentSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InternalDocumentSearchActivity instance) {
    // Whether each call yields a new presenter or a shared one depends on the provider's binding,
    // not on this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
