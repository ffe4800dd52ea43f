/*
 * Dagger members injector for the purchase screen. It keeps one provider for the presenter and one
 * for the list adapter. injectMembers takes a value from each provider and writes it into the
 * activity, the presenter through the base activity's injector and the adapter through the static
 * helper below. The activity's injected fields are filled only when injectMembers runs.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.CollegePurchasePresenter;
import com.weibo.wbalk.mvp.ui.adapter.CollegePurchaseAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollegePurchaseActivity_MembersInjector implements MembersInjector<CollegePurchaseActivity> {
  private final Provider<CollegePurchasePresenter> mPresenterProvider;

  private final Provider<CollegePurchaseAdapter> collegePurchaseAdapterProvider;

  public CollegePurchaseActivity_MembersInjector(
      Provider<CollegePurchasePresenter> mPresenterProvider,
      Provider<CollegePurchaseAdapter> collegePurchaseAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.collegePurchaseAdapterProvider = collegePurchaseAdapterProvider;
  }

  public static MembersInjector<CollegePurchaseActivity> create(
      Provider<CollegePurchasePresenter> mPresenterProvider,
      Provider<CollegePurchaseAdapter> collegePurchaseAdapterProvider) {
    return new CollegePurchaseActivity_MembersInjector(mPresenterProvider, collegePurchaseAdapterProvider);
  }

  @Override
  public void injectMembers(CollegePurchaseActivity instance) {
    // The presenter is set first, then the adapter; each get call asks its provider again, so its
    // scope decides whether the instance is shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCollegePurchaseAdapter(instance, collegePurchaseAdapterProvider.get());
  }

  /**
   * Kept static so the adapter field can be set without a provider; it writes the package-visible
   * field directly.
   */
  public static void injectCollegePurchaseAdapter(CollegePurchaseActivity instance,
      CollegePurchaseAdapter collegePurchaseAdapter) {
    instance.collegePurchaseAdapter = collegePurchaseAdapter;
  }
}
