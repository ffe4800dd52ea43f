/*
 * Injects MyInformationEditActivity's presenter, its edit adapter and its list of CommonData items
 * from three Dagger providers. injectMembers sets them in a fixed order: the presenter through the
 * base activity's injector, then the adapter, then the list. Each call takes a value from every
 * provider, so whether the adapter and list are the same objects used elsewhere depends on how the
 * providers are bound.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.CommonData;
import com.weibo.wbalk.mvp.presenter.MyInformationEditPresenter;
import com.weibo.wbalk.mvp.ui.adapter.MyInformationEditAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MyInformationEditActivity_MembersInjector implements MembersInjector<MyInformationEditActivity> {
  private final Provider<MyInformationEditPresenter> mPresenterProvider;

  private final Provider<MyInformationEditAdapter> myInformationEditAdapterProvider;

  private final Provider<List<CommonData>> myInformationEditListProvider;

  public MyInformationEditActivity_MembersInjector(
      Provider<MyInformationEditPresenter> mPresenterProvider,
      Provider<MyInformationEditAdapter> myInformationEditAdapterProvider,
      Provider<List<CommonData>> myInformationEditListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.myInformationEditAdapterProvider = myInformationEditAdapterProvider;
    this.myInformationEditListProvider = myInformationEditListProvider;
  }

  /**
   * Static factory that takes the same three providers as the constructor.
   */
  public static MembersInjector<MyInformationEditActivity> create(
      Provider<MyInformationEditPresenter> mPresenterProvider,
      Provider<MyInformationEditAdapter> myInformationEditAdapterProvider,
      Provider<List<CommonData>> myInformationEditListProvider) {
    return new MyInformationEditActivity_MembersInjector(mPresenterProvider, myInformationEditAdapterProvider, myInformationEditListProvider);
  }

  @Override
  public void injectMembers(MyInformationEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMyInformationEditAdapter(instance, myInformationEditAdapterProvider.get());
    injectMyInformationEditList(instance, myInformationEditListProvider.get());
  }

  /**
   * Plain field assignment, so myInformationEditAdapter must stay non-private in the activity;
   * making it private or renaming it breaks this class.
   */
  public static void injectMyInformationEditAdapter(
      MyInformationEditActivity instance, MyInformationEditAdapter myInformationEditAdapter) {
    instance.myInformationEditAdapter = myInformationEditAdapter;
  }

  /**
   * Stores the provided list itself, not a copy, so any other holder of the same instance sees the
   * activity's changes to it.
   */
  public static void injectMyInformationEditList(
      MyInformationEditActivity instance, List<CommonData> myInformationEditList) {
    instance.myInformationEditList = myInformationEditList;
  }
}
