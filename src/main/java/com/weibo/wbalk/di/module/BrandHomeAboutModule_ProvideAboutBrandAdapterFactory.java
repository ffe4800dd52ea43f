/*
 * Supplies AboutBrandAdapter for Dagger. It pulls the AboutBrandInfo list from listProvider and
 * calls the static BrandHomeAboutModule.provideAboutBrandAdapter. Because that provider method is
 * static, the factory holds no module instance, only the list provider.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.AboutBrandInfo;
import com.weibo.wbalk.mvp.ui.adapter.AboutBrandAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class BrandHomeAboutModule_ProvideAboutBrandAdapterFactory implements Factory<AboutBrandAdapter> {
  /**
   * The provider must yield the same list that other consumers see for the adapter to share data
   * with them; that sharing depends on the provider's scope.
   */
  private final Provider<List<AboutBrandInfo>> listProvider;

  public BrandHomeAboutModule_ProvideAboutBrandAdapterFactory(
      Provider<List<AboutBrandInfo>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public AboutBrandAdapter get() {
    // Fetches the list on every get() call and builds a new adapter from it.
    return provideAboutBrandAdapter(listProvider.get());
  }

  public static BrandHomeAboutModule_ProvideAboutBrandAdapterFactory create(
      Provider<List<AboutBrandInfo>> listProvider) {
    return new BrandHomeAboutModule_ProvideAboutBrandAdapterFactory(listProvider);
  }

  /**
   * Static form usable without a factory object.
   */
  public static AboutBrandAdapter provideAboutBrandAdapter(
      List<AboutBrandInfo> aboutBrandInfoList) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(BrandHomeAboutModule.provideAboutBrandAdapter(aboutBrandInfoList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
