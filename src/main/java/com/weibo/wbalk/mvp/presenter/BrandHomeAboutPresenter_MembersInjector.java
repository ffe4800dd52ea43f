/*
 * Sets the adapter and list fields of an existing BrandHomeAboutPresenter. injectMembers takes
 * them from the stored providers, and the static setters take them as arguments; the factory's
 * get() uses the static setters.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.AboutBrandInfo;
import com.weibo.wbalk.mvp.ui.adapter.AboutBrandAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class BrandHomeAboutPresenter_MembersInjector
    implements MembersInjector<BrandHomeAboutPresenter> {
  private final Provider<AboutBrandAdapter> aboutBrandAdapterProvider;

  private final Provider<List<AboutBrandInfo>> aboutBrandListProvider;

  public BrandHomeAboutPresenter_MembersInjector(
      Provider<AboutBrandAdapter> aboutBrandAdapterProvider,
      Provider<List<AboutBrandInfo>> aboutBrandListProvider) {
    this.aboutBrandAdapterProvider = aboutBrandAdapterProvider;
    this.aboutBrandListProvider = aboutBrandListProvider;
  }

  public static MembersInjector<BrandHomeAboutPresenter> create(
      Provider<AboutBrandAdapter> aboutBrandAdapterProvider,
      Provider<List<AboutBrandInfo>> aboutBrandListProvider) {
    return new BrandHomeAboutPresenter_MembersInjector(
        aboutBrandAdapterProvider, aboutBrandListProvider);
  }

  /**
   * Resolves both providers at call time, adapter first and then list, so calling it again
   * replaces both fields with fresh provider results.
   */
  @Override
  public void injectMembers(BrandHomeAboutPresenter instance) {
    injectAboutBrandAdapter(instance, aboutBrandAdapterProvider.get());
    injectAboutBrandList(instance, aboutBrandListProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay non-private and the presenter must stay in
   * this package; a null argument is stored as is.
   */
  public static void injectAboutBrandAdapter(
      BrandHomeAboutPresenter instance, AboutBrandAdapter aboutBrandAdapter) {
    instance.aboutBrandAdapter = aboutBrandAdapter;
  }

  public static void injectAboutBrandList(
      BrandHomeAboutPresenter instance, List<AboutBrandInfo> aboutBrandList) {
    instance.aboutBrandList = aboutBrandList;
  }
}
