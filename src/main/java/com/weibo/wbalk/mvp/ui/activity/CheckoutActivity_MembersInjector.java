/*
 * Dagger members injector for CheckoutActivity. The constructor stores the presenter and adapter
 * providers, and injectMembers takes a value from each and writes it into the activity's fields.
 * The presenter goes in first, then the adapter. create is the static entry point that builds the
 * injector from the two providers.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.CheckoutPresenter;
import com.weibo.wbalk.mvp.ui.adapter.CheckoutAdapter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
  private final Provider<CheckoutPresenter> mPresenterProvider;

  private final Provider<CheckoutAdapter> mAdapterProvider;

  public CheckoutActivity_MembersInjector(Provider<CheckoutPresenter> mPresenterProvider, Provider<CheckoutAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<CheckoutActivity> create(Provider<CheckoutPresenter> mPresenterProvider, Provider<CheckoutAdapter> mAdapterProvider) {
    return new CheckoutActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(CheckoutActivity instance) {
    // mPresenter is declared on BaseActivity, so that class's injector sets it; this class writes
    // only the adapter field itself.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * A plain field write, so mAdapter on CheckoutActivity must be visible from this package, which
   * means it cannot be private.
   */
  public static void injectMAdapter(CheckoutActivity instance, CheckoutAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
