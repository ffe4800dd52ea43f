/*
 * Supplies InternalDocumentActivity with its presenter through Dagger member injection. The
 * provider is stored at construction, and create is a static factory that does the same. Each
 * injectMembers call asks the provider for a presenter and hands it to
 * BaseActivity_MembersInjector, which sets the activity's presenter field.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.InternalDocumentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InternalDocumentActivity_MembersInjector implements MembersInjector<InternalDocumentActivity> {
  private final Provider<InternalDocumentPresenter> mPresenterProvider;

  public InternalDocumentActivity_MembersInjector(
      Provider<InternalDocumentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InternalDocumentActivity> create(
      Provider<InternalDocumentPresenter> mPresenterProvider) {
    return new InternalDocumentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InternalDocumentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
