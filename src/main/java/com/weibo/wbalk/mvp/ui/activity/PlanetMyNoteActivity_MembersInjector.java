/*
 * Sets the presenter of a PlanetMyNoteActivity from a Dagger provider, which is its only injected
 * member here.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.PlanetMyNotePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanetMyNoteActivity_MembersInjector implements MembersInjector<PlanetMyNoteActivity> {
  private final Provider<PlanetMyNotePresenter> mPresenterProvider;

  public PlanetMyNoteActivity_MembersInjector(
      Provider<PlanetMyNotePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlanetMyNoteActivity> create(
      Provider<PlanetMyNotePresenter> mPresenterProvider) {
    return new PlanetMyNoteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlanetMyNoteActivity instance) {
    // Calls get() once per injection, so whether activities share a presenter depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
