/*
 * Injects only the presenter into NotePublishActivity, taking one value from its single Dagger
 * provider on each injectMembers call and setting it through the base activity's injector.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.NotePublishPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotePublishActivity_MembersInjector implements MembersInjector<NotePublishActivity> {
  private final Provider<NotePublishPresenter> mPresenterProvider;

  public NotePublishActivity_MembersInjector(Provider<NotePublishPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NotePublishActivity> create(
      Provider<NotePublishPresenter> mPresenterProvider) {
    return new NotePublishActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NotePublishActivity instance) {
    // No field of its own is set here, because the presenter field belongs to BaseActivity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
