/*
 * Fills a BrandHomeAboutActivity's presenter, AboutBrandAdapter and AboutBrandInfo list from three
 * providers held since construction. injectMembers draws one value from each provider per call and
 * assigns them in the order presenter, adapter, list. The presenter goes through BaseActivity's
 * injector, because that field is declared in the base class.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.AboutBrandInfo;
import com.weibo.wbalk.mvp.presenter.BrandHomeAboutPresenter;
import com.weibo.wbalk.mvp.ui.adapter.AboutBrandAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class BrandHomeAboutActivity_MembersInjector
    implements MembersInjector<BrandHomeAboutActivity> {
  private final Provider<BrandHomeAboutPresenter> mPresenterProvider;

  private final Provider<AboutBrandAdapter> aboutBrandAdapterProvider;

  private final Provider<List<AboutBrandInfo>> aboutBrandListProvider;

  public BrandHomeAboutActivity_MembersInjector(
      Provider<BrandHomeAboutPresenter> mPresenterProvider,
      Provider<AboutBrandAdapter> aboutBrandAdapterProvider,
      Provider<List<AboutBrandInfo>> aboutBrandListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.aboutBrandAdapterProvider = aboutBrandAdapterProvider;
    this.aboutBrandListProvider = aboutBrandListProvider;
  }

  public static MembersInjector<BrandHomeAboutActivity> create(
      Provider<BrandHomeAboutPresenter> mPresenterProvider,
      Provider<AboutBrandAdapter> aboutBrandAdapterProvider,
      Provider<List<AboutBrandInfo>> aboutBrandListProvider) {
    return new BrandHomeAboutActivity_MembersInjector(mPresenterProvider, aboutBrandAdapterProvider, aboutBrandListProvider);
  }

  @Override
  public void injectMembers(BrandHomeAboutActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAboutBrandAdapter(instance, aboutBrandAdapterProvider.get());
    injectAboutBrandList(instance, aboutBrandListProvider.get());
  }

  /**
   * The helper is static so a single field can be set without building the injector. The activity
   * fields it writes must stay non-private for these direct writes to compile.
   */
  public static void injectAboutBrandAdapter(BrandHomeAboutActivity instance,
      AboutBrandAdapter aboutBrandAdapter) {
    instance.aboutBrandAdapter = aboutBrandAdapter;
  }

  public static void injectAboutBrandList(BrandHomeAboutActivity instance,
      List<AboutBrandInfo> aboutBrandList) {
    instance.aboutBrandList = aboutBrandList;
  }
}
