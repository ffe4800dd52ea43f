/*
 * Gives RxPermissions for search results by resolving the View through its Provider and passing it
 * to the static SearchResultModule.provideRxPermissions.
 */
package com.weibo.wbalk.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.SearchResultContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchResultModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  /**
   * The View is fetched again on every get(); no module instance is needed since the provision
   * method is static.
   */
  private final Provider<SearchResultContract.View> viewProvider;

  public SearchResultModule_ProvideRxPermissionsFactory(
      Provider<SearchResultContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static SearchResultModule_ProvideRxPermissionsFactory create(
      Provider<SearchResultContract.View> viewProvider) {
    return new SearchResultModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(SearchResultContract.View view) {
    // If the module returned null, checkNotNull throws NullPointerException with this message
    // instead.
    return Preconditions.checkNotNull(SearchResultModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
