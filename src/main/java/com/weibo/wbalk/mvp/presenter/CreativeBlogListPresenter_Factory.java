/*
 * Creates CreativeBlogListPresenter instances from five providers. The model and view go to the
 * constructor. The error handler, the list adapter and the list of Creative items are then set on
 * the new presenter's fields through CreativeBlogListPresenter_MembersInjector. These three values
 * are fetched from their providers at each get() call, after construction, so none of them is
 * available inside the constructor.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.CreativeBlogListContract;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.ui.adapter.CreativeBlogListAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreativeBlogListPresenter_Factory
    implements Factory<CreativeBlogListPresenter> {
  private final Provider<CreativeBlogListContract.Model> modelProvider;

  private final Provider<CreativeBlogListContract.View> viewProvider;

  /**
   * This provider and the next two feed field injection, not the constructor.
   */
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<CreativeBlogListAdapter> creativeBlogListAdapterProvider;

  private final Provider<List<Creative>> creativeBlogListProvider;

  public CreativeBlogListPresenter_Factory(
      Provider<CreativeBlogListContract.Model> modelProvider,
      Provider<CreativeBlogListContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<CreativeBlogListAdapter> creativeBlogListAdapterProvider,
      Provider<List<Creative>> creativeBlogListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.creativeBlogListAdapterProvider = creativeBlogListAdapterProvider;
    this.creativeBlogListProvider = creativeBlogListProvider;
  }

  @Override
  public CreativeBlogListPresenter get() {
    // Construction comes first, and the three inject calls then run in the order handler, adapter,
    // list.
    CreativeBlogListPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    CreativeBlogListPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    CreativeBlogListPresenter_MembersInjector.injectCreativeBlogListAdapter(
        instance, creativeBlogListAdapterProvider.get());
    CreativeBlogListPresenter_MembersInjector.injectCreativeBlogList(
        instance, creativeBlogListProvider.get());
    return instance;
  }

  /**
   * Static counterpart to the constructor, taking the same five providers in the same order.
   */
  public static CreativeBlogListPresenter_Factory create(
      Provider<CreativeBlogListContract.Model> modelProvider,
      Provider<CreativeBlogListContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<CreativeBlogListAdapter> creativeBlogListAdapterProvider,
      Provider<List<Creative>> creativeBlogListProvider) {
    return new CreativeBlogListPresenter_Factory(
        modelProvider,
        viewProvider,
        mRxErrorHandlerProvider,
        creativeBlogListAdapterProvider,
        creativeBlogListProvider);
  }

  /**
   * Builds a presenter without its three injected fields, which stay unset until the members
   * injector runs.
   */
  public static CreativeBlogListPresenter newInstance(CreativeBlogListContract.Model model, CreativeBlogListContract.View view) {
    return new CreativeBlogListPresenter(model, view);
  }
}
