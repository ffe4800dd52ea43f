/*
 * Dagger members injector for OfflineCacheActivity. It holds one provider for the presenter and
 * one for the list adapter. injectMembers takes one instance from each provider and stores it in
 * the activity. The presenter goes into the base class field through BaseActivity_MembersInjector,
 * and the adapter goes into the activity's package-visible adapter field.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.OfflineCachePresenter;
import com.weibo.wbalk.mvp.ui.adapter.OfflineCacheAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineCacheActivity_MembersInjector implements MembersInjector<OfflineCacheActivity> {
  private final Provider<OfflineCachePresenter> mPresenterProvider;

  private final Provider<OfflineCacheAdapter> adapterProvider;

  public OfflineCacheActivity_MembersInjector(Provider<OfflineCachePresenter> mPresenterProvider,
      Provider<OfflineCacheAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<OfflineCacheActivity> create(
      Provider<OfflineCachePresenter> mPresenterProvider,
      Provider<OfflineCacheAdapter> adapterProvider) {
    return new OfflineCacheActivity_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(OfflineCacheActivity instance) {
    // The presenter is injected first, then the adapter. Each call to get supplies the instance
    // stored in the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  // Writes the field directly, which only works because OfflineCacheActivity.adapter is not
  // private.
  public static void injectAdapter(OfflineCacheActivity instance, OfflineCacheAdapter adapter) {
    instance.adapter = adapter;
  }
}
