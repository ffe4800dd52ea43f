/*
 * Builds a BrandHomeAboutPresenter for Dagger. get() calls the two-argument constructor with the
 * model and view, then fills the adapter and list fields through the static setters in
 * BrandHomeAboutPresenter_MembersInjector. Each get() call pulls a value from every provider, so
 * whether presenters share an adapter or list depends on how those providers are bound.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.BrandHomeAboutContract;
import com.weibo.wbalk.mvp.model.entity.AboutBrandInfo;
import com.weibo.wbalk.mvp.ui.adapter.AboutBrandAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class BrandHomeAboutPresenter_Factory implements Factory<BrandHomeAboutPresenter> {
  /**
   * The providers are only stored here and nothing is resolved until get() runs, so building the
   * factory does no injection work.
   */
  private final Provider<BrandHomeAboutContract.Model> modelProvider;

  private final Provider<BrandHomeAboutContract.View> rootViewProvider;

  private final Provider<AboutBrandAdapter> aboutBrandAdapterProvider;

  private final Provider<List<AboutBrandInfo>> aboutBrandListProvider;

  public BrandHomeAboutPresenter_Factory(
      Provider<BrandHomeAboutContract.Model> modelProvider,
      Provider<BrandHomeAboutContract.View> rootViewProvider,
      Provider<AboutBrandAdapter> aboutBrandAdapterProvider,
      Provider<List<AboutBrandInfo>> aboutBrandListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.aboutBrandAdapterProvider = aboutBrandAdapterProvider;
    this.aboutBrandListProvider = aboutBrandListProvider;
  }

  @Override
  public BrandHomeAboutPresenter get() {
    // Construction comes before field injection, so the adapter and list fields are still null
    // while the presenter's constructor runs.
    BrandHomeAboutPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    BrandHomeAboutPresenter_MembersInjector.injectAboutBrandAdapter(
        instance, aboutBrandAdapterProvider.get());
    BrandHomeAboutPresenter_MembersInjector.injectAboutBrandList(
        instance, aboutBrandListProvider.get());
    return instance;
  }

  /**
   * Static entry point for the component; it only wraps the four providers, in the same order as
   * the public constructor.
   */
  public static BrandHomeAboutPresenter_Factory create(
      Provider<BrandHomeAboutContract.Model> modelProvider,
      Provider<BrandHomeAboutContract.View> rootViewProvider,
      Provider<AboutBrandAdapter> aboutBrandAdapterProvider,
      Provider<List<AboutBrandInfo>> aboutBrandListProvider) {
    return new BrandHomeAboutPresenter_Factory(
        modelProvider, rootViewProvider, aboutBrandAdapterProvider, aboutBrandListProvider);
  }

  /**
   * Uses the constructor alone, so the returned presenter's adapter and list fields stay unset
   * unless a caller injects them afterwards.
   */
  public static BrandHomeAboutPresenter newInstance(
      BrandHomeAboutContract.Model model, BrandHomeAboutContract.View rootView) {
    return new BrandHomeAboutPresenter(model, rootView);
  }
}
