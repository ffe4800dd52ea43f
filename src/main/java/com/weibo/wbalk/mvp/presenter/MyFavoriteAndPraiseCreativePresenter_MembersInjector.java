/*
 * Places a CreativeBlogListAdapter and a list of Creative items into the blogListAdapter and
 * creativeList fields of a MyFavoriteAndPraiseCreativePresenter that already exists. injectMembers
 * reads one value from each provider and passes it to the static setters. The factory calls those
 * setters itself right after building the presenter.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.ui.adapter.CreativeBlogListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MyFavoriteAndPraiseCreativePresenter_MembersInjector
    implements MembersInjector<MyFavoriteAndPraiseCreativePresenter> {
  /**
   * Kept only for injectMembers; the static setters take their value as an argument instead.
   */
  private final Provider<CreativeBlogListAdapter> blogListAdapterProvider;

  private final Provider<List<Creative>> creativeListProvider;

  public MyFavoriteAndPraiseCreativePresenter_MembersInjector(
      Provider<CreativeBlogListAdapter> blogListAdapterProvider,
      Provider<List<Creative>> creativeListProvider) {
    this.blogListAdapterProvider = blogListAdapterProvider;
    this.creativeListProvider = creativeListProvider;
  }

  public static MembersInjector<MyFavoriteAndPraiseCreativePresenter> create(
      Provider<CreativeBlogListAdapter> blogListAdapterProvider,
      Provider<List<Creative>> creativeListProvider) {
    return new MyFavoriteAndPraiseCreativePresenter_MembersInjector(
        blogListAdapterProvider, creativeListProvider);
  }

  @Override
  public void injectMembers(MyFavoriteAndPraiseCreativePresenter instance) {
    // Both providers are asked each time, so repeated injection of one presenter can replace both
    // fields with other objects.
    injectBlogListAdapter(instance, blogListAdapterProvider.get());
    injectCreativeList(instance, creativeListProvider.get());
  }

  /**
   * Direct assignment with no check; null is stored as given.
   */
  public static void injectBlogListAdapter(
      MyFavoriteAndPraiseCreativePresenter instance, CreativeBlogListAdapter blogListAdapter) {
    instance.blogListAdapter = blogListAdapter;
  }

  /**
   * Keeps the caller's list reference, so the presenter and the caller see the same mutations.
   */
  public static void injectCreativeList(
      MyFavoriteAndPraiseCreativePresenter instance, List<Creative> creativeList) {
    instance.creativeList = creativeList;
  }
}
