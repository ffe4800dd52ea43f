/*
 * Injects a CompetitiveCaseListFragment with four values: the presenter through the base
 * fragment's injector, then a CaseAdapter, a list of CaseItemInfo and an ImageLoader written
 * straight into the fragment's fields. Each injectMembers call takes one value from each provider
 * in that fixed order. Unlike the brand case fragment, this fragment receives its adapter from a
 * provider rather than building it. Whether the injected adapter and list are shared objects
 * depends on how the providers are scoped.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.presenter.CompetitiveCaseListPresenter;
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompetitiveCaseListFragment_MembersInjector implements MembersInjector<CompetitiveCaseListFragment> {
  private final Provider<CompetitiveCaseListPresenter> mPresenterProvider;

  private final Provider<CaseAdapter> caseAdapterProvider;

  private final Provider<List<CaseItemInfo>> caseListProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public CompetitiveCaseListFragment_MembersInjector(
      Provider<CompetitiveCaseListPresenter> mPresenterProvider,
      Provider<CaseAdapter> caseAdapterProvider, Provider<List<CaseItemInfo>> caseListProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.caseAdapterProvider = caseAdapterProvider;
    this.caseListProvider = caseListProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<CompetitiveCaseListFragment> create(
      Provider<CompetitiveCaseListPresenter> mPresenterProvider,
      Provider<CaseAdapter> caseAdapterProvider, Provider<List<CaseItemInfo>> caseListProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    return new CompetitiveCaseListFragment_MembersInjector(mPresenterProvider, caseAdapterProvider, caseListProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(CompetitiveCaseListFragment instance) {
    // The order is presenter, adapter, list, then loader, so any side effects of the providers
    // happen in that sequence.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCaseAdapter(instance, caseAdapterProvider.get());
    injectCaseList(instance, caseListProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  // Static direct field writes, each usable alone without an injector instance; they need the
  // fields to be visible from this package.
  public static void injectCaseAdapter(CompetitiveCaseListFragment instance,
      CaseAdapter caseAdapter) {
    instance.caseAdapter = caseAdapter;
  }

  public static void injectCaseList(CompetitiveCaseListFragment instance,
      List<CaseItemInfo> caseList) {
    instance.caseList = caseList;
  }

  public static void injectMImageLoader(CompetitiveCaseListFragment instance,
      ImageLoader mImageLoader) {
    // Gives the fragment the ImageLoader from the provider, in addition to the adapter and list
    // above.
    instance.mImageLoader = mImageLoader;
  }
}
