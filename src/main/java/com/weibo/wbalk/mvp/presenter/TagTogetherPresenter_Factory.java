/*
 * Builds TagTogetherPresenter instances. get() constructs the presenter with the model and view
 * from their providers, then fills its five injected fields through the static setters of
 * TagTogetherPresenter_MembersInjector: error handler, left adapter, left list, right adapter and
 * right list. create wraps the seven providers in a factory, and newInstance runs the constructor
 * alone.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.TagTogetherContract;
import com.weibo.wbalk.mvp.model.entity.TagMultipleItem;
import com.weibo.wbalk.mvp.model.entity.TagTogetherInfo;
import com.weibo.wbalk.mvp.ui.adapter.TagTogetherAdapter;
import com.weibo.wbalk.mvp.ui.adapter.TagTogetherLeftAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TagTogetherPresenter_Factory implements Factory<TagTogetherPresenter> {
  private final Provider<TagTogetherContract.Model> modelProvider;

  private final Provider<TagTogetherContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<TagTogetherLeftAdapter> leftAdapterProvider;

  /**
   * Provides the list that requestTags appends groups to. Its scoping, together with that of
   * rightListProvider, decides whether presenters share list contents.
   */
  private final Provider<List<TagTogetherInfo>> leftListProvider;

  private final Provider<TagTogetherAdapter> rightAdapterProvider;

  private final Provider<List<TagMultipleItem>> rightListProvider;

  public TagTogetherPresenter_Factory(
      Provider<TagTogetherContract.Model> modelProvider,
      Provider<TagTogetherContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<TagTogetherLeftAdapter> leftAdapterProvider,
      Provider<List<TagTogetherInfo>> leftListProvider,
      Provider<TagTogetherAdapter> rightAdapterProvider,
      Provider<List<TagMultipleItem>> rightListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.leftAdapterProvider = leftAdapterProvider;
    this.leftListProvider = leftListProvider;
    this.rightAdapterProvider = rightAdapterProvider;
    this.rightListProvider = rightListProvider;
  }

  /**
   * Each call asks each of the seven providers once. The order of the field setters has no effect,
   * because the presenter reads those fields only in requestTags, after get() has returned.
   */
  @Override
  public TagTogetherPresenter get() {
    TagTogetherPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    TagTogetherPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    TagTogetherPresenter_MembersInjector.injectLeftAdapter(instance, leftAdapterProvider.get());
    TagTogetherPresenter_MembersInjector.injectLeftList(instance, leftListProvider.get());
    TagTogetherPresenter_MembersInjector.injectRightAdapter(instance, rightAdapterProvider.get());
    TagTogetherPresenter_MembersInjector.injectRightList(instance, rightListProvider.get());
    return instance;
  }

  public static TagTogetherPresenter_Factory create(
      Provider<TagTogetherContract.Model> modelProvider,
      Provider<TagTogetherContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<TagTogetherLeftAdapter> leftAdapterProvider,
      Provider<List<TagTogetherInfo>> leftListProvider,
      Provider<TagTogetherAdapter> rightAdapterProvider,
      Provider<List<TagMultipleItem>> rightListProvider) {
    return new TagTogetherPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider, leftAdapterProvider, leftListProvider, rightAdapterProvider, rightListProvider);
  }

  /**
   * Runs only the constructor, so the five injected fields stay null until they are set through
   * TagTogetherPresenter_MembersInjector.
   */
  public static TagTogetherPresenter newInstance(
      TagTogetherContract.Model model, TagTogetherContract.View rootView) {
    return new TagTogetherPresenter(model, rootView);
  }
}
