/*
 * Injects TagTogetherActivity's dependencies. It holds one Provider per injected field, and
 * injectMembers takes a value from each and assigns it. The presenter goes through
 * BaseActivity_MembersInjector because mPresenter is declared in the base class. The adapters and
 * lists are written straight into package-visible fields, which is why those fields are not
 * private in the activity.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.TagMultipleItem;
import com.weibo.wbalk.mvp.model.entity.TagTogetherInfo;
import com.weibo.wbalk.mvp.presenter.TagTogetherPresenter;
import com.weibo.wbalk.mvp.ui.adapter.TagTogetherAdapter;
import com.weibo.wbalk.mvp.ui.adapter.TagTogetherLeftAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class TagTogetherActivity_MembersInjector implements MembersInjector<TagTogetherActivity> {
  private final Provider<TagTogetherPresenter> mPresenterProvider;

  private final Provider<TagTogetherLeftAdapter> leftAdapterProvider;

  private final Provider<List<TagTogetherInfo>> leftListProvider;

  private final Provider<TagTogetherAdapter> rightAdapterProvider;

  private final Provider<List<TagMultipleItem>> rightListProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs.
   */
  public TagTogetherActivity_MembersInjector(Provider<TagTogetherPresenter> mPresenterProvider,
      Provider<TagTogetherLeftAdapter> leftAdapterProvider,
      Provider<List<TagTogetherInfo>> leftListProvider,
      Provider<TagTogetherAdapter> rightAdapterProvider,
      Provider<List<TagMultipleItem>> rightListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.leftAdapterProvider = leftAdapterProvider;
    this.leftListProvider = leftListProvider;
    this.rightAdapterProvider = rightAdapterProvider;
    this.rightListProvider = rightListProvider;
  }

  /**
   * Static factory equal to the constructor.
   */
  public static MembersInjector<TagTogetherActivity> create(
      Provider<TagTogetherPresenter> mPresenterProvider,
      Provider<TagTogetherLeftAdapter> leftAdapterProvider,
      Provider<List<TagTogetherInfo>> leftListProvider,
      Provider<TagTogetherAdapter> rightAdapterProvider,
      Provider<List<TagMultipleItem>> rightListProvider) {
    return new TagTogetherActivity_MembersInjector(mPresenterProvider, leftAdapterProvider, leftListProvider, rightAdapterProvider, rightListProvider);
  }

  @Override
  public void injectMembers(TagTogetherActivity instance) {
    // Order: presenter, left adapter, left list, right adapter, right list, with one get per
    // provider per injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLeftAdapter(instance, leftAdapterProvider.get());
    injectLeftList(instance, leftListProvider.get());
    injectRightAdapter(instance, rightAdapterProvider.get());
    injectRightList(instance, rightListProvider.get());
  }

  /**
   * Per-field setters are static so a single field can be assigned without building the whole
   * injector.
   */
  public static void injectLeftAdapter(TagTogetherActivity instance,
      TagTogetherLeftAdapter leftAdapter) {
    instance.leftAdapter = leftAdapter;
  }

  public static void injectLeftList(TagTogetherActivity instance,
      List<TagTogetherInfo> leftList) {
    instance.leftList = leftList;
  }

  public static void injectRightAdapter(TagTogetherActivity instance,
      TagTogetherAdapter rightAdapter) {
    instance.rightAdapter = rightAdapter;
  }

  public static void injectRightList(TagTogetherActivity instance,
      List<TagMultipleItem> rightList) {
    instance.rightList = rightList;
  }
}
