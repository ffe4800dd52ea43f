/*
 * Builds CreativeVideoListPresenter objects for Dagger. get() first makes the presenter from a
 * model and a view through newInstance. It then writes the error handler, the adapter and the list
 * of Creative into the new object, using the static setters of
 * CreativeVideoListPresenter_MembersInjector. Each get() call asks each of the five providers
 * once, so whether presenters share these values depends only on the providers. create just wraps
 * the providers, and newInstance performs the constructor step alone.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.CreativeVideoListContract;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.ui.adapter.CreativeVideoListAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreativeVideoListPresenter_Factory implements Factory<CreativeVideoListPresenter> {
  private final Provider<CreativeVideoListContract.Model> modelProvider;

  private final Provider<CreativeVideoListContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<CreativeVideoListAdapter> creativeVideoListAdapterProvider;

  private final Provider<List<Creative>> creativeVideoListProvider;

  public CreativeVideoListPresenter_Factory(
      Provider<CreativeVideoListContract.Model> modelProvider,
      Provider<CreativeVideoListContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<CreativeVideoListAdapter> creativeVideoListAdapterProvider,
      Provider<List<Creative>> creativeVideoListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.creativeVideoListAdapterProvider = creativeVideoListAdapterProvider;
    this.creativeVideoListProvider = creativeVideoListProvider;
  }

  @Override
  public CreativeVideoListPresenter get() {
    // Only the model and view go through the constructor. The other three dependencies are written
    // in after it returns, so code running inside the constructor cannot see the injected values.
    CreativeVideoListPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // The setters run in a fixed order: handler, then adapter, then list. Each value comes from a
    // fresh provider call.
    CreativeVideoListPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    CreativeVideoListPresenter_MembersInjector.injectCreativeVideoListAdapter(
        instance, creativeVideoListAdapterProvider.get());
    CreativeVideoListPresenter_MembersInjector.injectCreativeVideoList(
        instance, creativeVideoListProvider.get());
    return instance;
  }

  public static CreativeVideoListPresenter_Factory create(
      Provider<CreativeVideoListContract.Model> modelProvider,
      Provider<CreativeVideoListContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<CreativeVideoListAdapter> creativeVideoListAdapterProvider,
      Provider<List<Creative>> creativeVideoListProvider) {
    return new CreativeVideoListPresenter_Factory(
        modelProvider,
        viewProvider,
        mRxErrorHandlerProvider,
        creativeVideoListAdapterProvider,
        creativeVideoListProvider);
  }

  /**
   * Using this directly skips the three field writes in get(), so the presenter comes back without
   * the handler, adapter or list that this class would set.
   */
  public static CreativeVideoListPresenter newInstance(
      CreativeVideoListContract.Model model, CreativeVideoListContract.View view) {
    return new CreativeVideoListPresenter(model, view);
  }
}
