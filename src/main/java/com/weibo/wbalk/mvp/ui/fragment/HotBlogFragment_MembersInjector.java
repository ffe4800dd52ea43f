/*
 * Dagger members injector for HotBlogFragment that fills three fields: the presenter through the
 * base fragment's injector, then an adapter and a list of Creative items. create and the
 * constructor only store the providers. Values are pulled from the providers only when
 * injectMembers runs.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.presenter.HotBlogPresenter;
import com.weibo.wbalk.mvp.ui.adapter.HotBlogAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class HotBlogFragment_MembersInjector implements MembersInjector<HotBlogFragment> {
  private final Provider<HotBlogPresenter> mPresenterProvider;

  private final Provider<HotBlogAdapter> hotBlogAdapterProvider;

  /**
   * Supplies the list assigned to hotBlogList; this class takes whatever the provider returns and
   * does not link it to the adapter itself.
   */
  private final Provider<List<Creative>> hotBlogListProvider;

  public HotBlogFragment_MembersInjector(
      Provider<HotBlogPresenter> mPresenterProvider,
      Provider<HotBlogAdapter> hotBlogAdapterProvider,
      Provider<List<Creative>> hotBlogListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.hotBlogAdapterProvider = hotBlogAdapterProvider;
    this.hotBlogListProvider = hotBlogListProvider;
  }

  public static MembersInjector<HotBlogFragment> create(
      Provider<HotBlogPresenter> mPresenterProvider,
      Provider<HotBlogAdapter> hotBlogAdapterProvider,
      Provider<List<Creative>> hotBlogListProvider) {
    return new HotBlogFragment_MembersInjector(mPresenterProvider, hotBlogAdapterProvider, hotBlogListProvider);
  }

  @Override
  public void injectMembers(HotBlogFragment instance) {
    // The presenter goes first, then the adapter, then the list, and each provider's get is called
    // once per injectMembers call.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectHotBlogAdapter(instance, hotBlogAdapterProvider.get());
    injectHotBlogList(instance, hotBlogListProvider.get());
  }

  /**
   * Static so the adapter can be set without a provider. The argument is assigned directly, so a
   * null one leaves the field null.
   */
  public static void injectHotBlogAdapter(HotBlogFragment instance,
      HotBlogAdapter hotBlogAdapter) {
    instance.hotBlogAdapter = hotBlogAdapter;
  }

  public static void injectHotBlogList(HotBlogFragment instance, List<Creative> hotBlogList) {
    instance.hotBlogList = hotBlogList;
  }
}
