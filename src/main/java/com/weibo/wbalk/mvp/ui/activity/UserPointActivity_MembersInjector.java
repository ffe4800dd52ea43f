/*
 * Fills a UserPointActivity's two injected fields. injectMembers fetches the presenter and then
 * the adapter from their providers and assigns them. The presenter is set through the base
 * activity's injector because that field lives on the base class. The adapter uses the static
 * helper here, which can also be used on its own, and it must be in place before initData hands it
 * to the RecyclerView.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.presenter.UserPointPresenter;
import com.weibo.wbalk.mvp.ui.adapter.UserPointAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPointActivity_MembersInjector implements MembersInjector<UserPointActivity> {
  private final Provider<UserPointPresenter> mPresenterProvider;

  private final Provider<UserPointAdapter> userPointAdapterProvider;

  public UserPointActivity_MembersInjector(
      Provider<UserPointPresenter> mPresenterProvider,
      Provider<UserPointAdapter> userPointAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.userPointAdapterProvider = userPointAdapterProvider;
  }

  /**
   * Static factory matching the constructor.
   */
  public static MembersInjector<UserPointActivity> create(
      Provider<UserPointPresenter> mPresenterProvider,
      Provider<UserPointAdapter> userPointAdapterProvider) {
    return new UserPointActivity_MembersInjector(mPresenterProvider, userPointAdapterProvider);
  }

  @Override
  public void injectMembers(UserPointActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // A new value is fetched from the provider on every injectMembers call, so how the adapter is
    // scoped depends on the provider's binding.
    injectUserPointAdapter(instance, userPointAdapterProvider.get());
  }

  public static void injectUserPointAdapter(UserPointActivity instance,
      UserPointAdapter userPointAdapter) {
    instance.userPointAdapter = userPointAdapter;
  }
}
