/*
 * Fills a MyFavoriteAndPraiseCreativeFragment with its presenter, a CreativeBlogListAdapter and a
 * list of Creative items, each taken from a provider held since construction. injectMembers calls
 * get() once on every provider per fragment. It passes the presenter to the base injector and the
 * other two values to the static setters below, which write the fields directly.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.presenter.MyFavoriteAndPraiseCreativePresenter;
import com.weibo.wbalk.mvp.ui.adapter.CreativeBlogListAdapter;
import dagger.MembersInjector;
import java.util.List;
import javax.inject.Provider;

public final class MyFavoriteAndPraiseCreativeFragment_MembersInjector implements MembersInjector<MyFavoriteAndPraiseCreativeFragment> {
  private final Provider<MyFavoriteAndPraiseCreativePresenter> mPresenterProvider;

  private final Provider<CreativeBlogListAdapter> blogListAdapterProvider;

  private final Provider<List<Creative>> creativeListProvider;

  /**
   * The argument order here is presenter, adapter, list. This differs from the
   * CreativeBlogListFragment injector, which takes the list before the adapter, so callers must
   * match each injector's own order.
   */
  public MyFavoriteAndPraiseCreativeFragment_MembersInjector(Provider<MyFavoriteAndPraiseCreativePresenter> mPresenterProvider, Provider<CreativeBlogListAdapter> blogListAdapterProvider, Provider<List<Creative>> creativeListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.blogListAdapterProvider = blogListAdapterProvider;
    this.creativeListProvider = creativeListProvider;
  }

  public static MembersInjector<MyFavoriteAndPraiseCreativeFragment> create(Provider<MyFavoriteAndPraiseCreativePresenter> mPresenterProvider, Provider<CreativeBlogListAdapter> blogListAdapterProvider, Provider<List<Creative>> creativeListProvider) {
    return new MyFavoriteAndPraiseCreativeFragment_MembersInjector(mPresenterProvider, blogListAdapterProvider, creativeListProvider);
  }

  @Override
  public void injectMembers(MyFavoriteAndPraiseCreativeFragment instance) {
    // Runs before the adapter and list are set, so the presenter is in place first; nothing in
    // this class links the adapter to the list.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectBlogListAdapter(instance, blogListAdapterProvider.get());
    injectCreativeList(instance, creativeListProvider.get());
  }

  public static void injectBlogListAdapter(MyFavoriteAndPraiseCreativeFragment instance, CreativeBlogListAdapter blogListAdapter) {
    instance.blogListAdapter = blogListAdapter;
  }

  /**
   * Direct field write, so the fragment's field must be visible to this package.
   */
  public static void injectCreativeList(MyFavoriteAndPraiseCreativeFragment instance, List<Creative> creativeList) {
    instance.creativeList = creativeList;
  }
}
