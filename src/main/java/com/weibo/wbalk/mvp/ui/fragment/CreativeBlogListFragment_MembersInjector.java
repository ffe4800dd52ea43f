/*
 * Fills the injected fields of a CreativeBlogListFragment from four providers: its presenter, a
 * list of Creative items, a CreativeBlogListAdapter and an RxErrorHandler. The providers are
 * captured once, through create() or the constructor. Each injectMembers call then pulls one value
 * from every provider and writes it onto the fragment it is given. The static inject methods set
 * one field each, so a component can also fill a single field without an instance of this class.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.presenter.CreativeBlogListPresenter;
import com.weibo.wbalk.mvp.ui.adapter.CreativeBlogListAdapter;
import dagger.MembersInjector;
import java.util.List;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreativeBlogListFragment_MembersInjector implements MembersInjector<CreativeBlogListFragment> {
  /**
   * Providers are stored rather than values, so every injectMembers call receives whatever the
   * binding yields at that moment, either a new object or a scoped one.
   */
  private final Provider<CreativeBlogListPresenter> mPresenterProvider;

  private final Provider<List<Creative>> creativeBlogListProvider;

  private final Provider<CreativeBlogListAdapter> creativeBlogListAdapterProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public CreativeBlogListFragment_MembersInjector(Provider<CreativeBlogListPresenter> mPresenterProvider, Provider<List<Creative>> creativeBlogListProvider, Provider<CreativeBlogListAdapter> creativeBlogListAdapterProvider, Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.creativeBlogListProvider = creativeBlogListProvider;
    this.creativeBlogListAdapterProvider = creativeBlogListAdapterProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<CreativeBlogListFragment> create(Provider<CreativeBlogListPresenter> mPresenterProvider, Provider<List<Creative>> creativeBlogListProvider, Provider<CreativeBlogListAdapter> creativeBlogListAdapterProvider, Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new CreativeBlogListFragment_MembersInjector(mPresenterProvider, creativeBlogListProvider, creativeBlogListAdapterProvider, mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(CreativeBlogListFragment instance) {
    // The presenter field belongs to the BaseFragment superclass, so the base injector writes it;
    // the three fields set below belong to this fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCreativeBlogList(instance, creativeBlogListProvider.get());
    injectCreativeBlogListAdapter(instance, creativeBlogListAdapterProvider.get());
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field cannot be private.
   */
  public static void injectCreativeBlogList(CreativeBlogListFragment instance, List<Creative> creativeBlogList) {
    instance.creativeBlogList = creativeBlogList;
  }

  public static void injectCreativeBlogListAdapter(CreativeBlogListFragment instance, CreativeBlogListAdapter creativeBlogListAdapter) {
    instance.creativeBlogListAdapter = creativeBlogListAdapter;
  }

  public static void injectMRxErrorHandler(CreativeBlogListFragment instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
