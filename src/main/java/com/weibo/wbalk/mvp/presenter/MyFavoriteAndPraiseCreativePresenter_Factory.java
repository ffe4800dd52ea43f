/*
 * Delivers a new MyFavoriteAndPraiseCreativePresenter from each get call. The model and view are
 * drawn from providers to run the presenter constructor. The blog list adapter and creative list
 * are then assigned through MyFavoriteAndPraiseCreativePresenter_MembersInjector. The providers
 * are captured once in final fields, so every presenter is built from the same four sources.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseCreativeContract;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.ui.adapter.CreativeBlogListAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class MyFavoriteAndPraiseCreativePresenter_Factory
    implements Factory<MyFavoriteAndPraiseCreativePresenter> {
  /**
   * Provides the model argument; it is queried just before viewProvider on each get call.
   */
  private final Provider<MyFavoriteAndPraiseCreativeContract.Model> modelProvider;

  private final Provider<MyFavoriteAndPraiseCreativeContract.View> viewProvider;

  /**
   * Source of the blogListAdapter field, which the presenter receives only after its constructor
   * has finished.
   */
  private final Provider<CreativeBlogListAdapter> blogListAdapterProvider;

  /**
   * Source of creativeList; each get call asks it again rather than reusing an earlier value.
   */
  private final Provider<List<Creative>> creativeListProvider;

  public MyFavoriteAndPraiseCreativePresenter_Factory(
      Provider<MyFavoriteAndPraiseCreativeContract.Model> modelProvider,
      Provider<MyFavoriteAndPraiseCreativeContract.View> viewProvider,
      Provider<CreativeBlogListAdapter> blogListAdapterProvider,
      Provider<List<Creative>> creativeListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.blogListAdapterProvider = blogListAdapterProvider;
    this.creativeListProvider = creativeListProvider;
  }

  @Override
  public MyFavoriteAndPraiseCreativePresenter get() {
    // Constructor arguments are resolved first because the setters below need an existing instance
    // to write into.
    MyFavoriteAndPraiseCreativePresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // The adapter is assigned before the list; neither setter depends on the other, so the order
    // has no effect on the result.
    MyFavoriteAndPraiseCreativePresenter_MembersInjector.injectBlogListAdapter(
        instance, blogListAdapterProvider.get());
    MyFavoriteAndPraiseCreativePresenter_MembersInjector.injectCreativeList(
        instance, creativeListProvider.get());
    return instance;
  }

  /**
   * Static creation method with the same parameters and order as the constructor.
   */
  public static MyFavoriteAndPraiseCreativePresenter_Factory create(
      Provider<MyFavoriteAndPraiseCreativeContract.Model> modelProvider,
      Provider<MyFavoriteAndPraiseCreativeContract.View> viewProvider,
      Provider<CreativeBlogListAdapter> blogListAdapterProvider,
      Provider<List<Creative>> creativeListProvider) {
    return new MyFavoriteAndPraiseCreativePresenter_Factory(
        modelProvider, viewProvider, blogListAdapterProvider, creativeListProvider);
  }

  /**
   * Builds the presenter from model and view alone; blogListAdapter and creativeList are assigned
   * separately, as get does.
   */
  public static MyFavoriteAndPraiseCreativePresenter newInstance(
      MyFavoriteAndPraiseCreativeContract.Model model, MyFavoriteAndPraiseCreativeContract.View view) {
    return new MyFavoriteAndPraiseCreativePresenter(model, view);
  }
}
