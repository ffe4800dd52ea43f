/*
 * Dagger injector for CreativeVideoListFragment that sets three fields: the presenter through the
 * base fragment's injector, an adapter, and a list of Creative items. injectMembers reads each
 * provider once per call, in that order, and passes the values to the static inject methods. Those
 * methods only assign fields, so other generated code can call them directly without an instance
 * of this class.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.presenter.CreativeVideoListPresenter;
import com.weibo.wbalk.mvp.ui.adapter.CreativeVideoListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CreativeVideoListFragment_MembersInjector implements MembersInjector<CreativeVideoListFragment> {
  private final Provider<CreativeVideoListPresenter> mPresenterProvider;

  private final Provider<CreativeVideoListAdapter> creativeVideoListAdapterProvider;

  private final Provider<List<Creative>> creativeVideoListProvider;

  public CreativeVideoListFragment_MembersInjector(
      Provider<CreativeVideoListPresenter> mPresenterProvider,
      Provider<CreativeVideoListAdapter> creativeVideoListAdapterProvider,
      Provider<List<Creative>> creativeVideoListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.creativeVideoListAdapterProvider = creativeVideoListAdapterProvider;
    this.creativeVideoListProvider = creativeVideoListProvider;
  }

  public static MembersInjector<CreativeVideoListFragment> create(
      Provider<CreativeVideoListPresenter> mPresenterProvider,
      Provider<CreativeVideoListAdapter> creativeVideoListAdapterProvider,
      Provider<List<Creative>> creativeVideoListProvider) {
    return new CreativeVideoListFragment_MembersInjector(mPresenterProvider, creativeVideoListAdapterProvider, creativeVideoListProvider);
  }

  @Override
  public void injectMembers(CreativeVideoListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCreativeVideoListAdapter(instance, creativeVideoListAdapterProvider.get());
    injectCreativeVideoList(instance, creativeVideoListProvider.get());
  }

  /**
   * Public and static so that injectors for subclasses can reuse it; it assigns the value without
   * a null check.
   */
  public static void injectCreativeVideoListAdapter(CreativeVideoListFragment instance,
      CreativeVideoListAdapter creativeVideoListAdapter) {
    instance.creativeVideoListAdapter = creativeVideoListAdapter;
  }

  public static void injectCreativeVideoList(CreativeVideoListFragment instance,
      List<Creative> creativeVideoList) {
    // Stores the reference as given, so later changes made to that list are visible through the
    // field.
    instance.creativeVideoList = creativeVideoList;
  }
}
