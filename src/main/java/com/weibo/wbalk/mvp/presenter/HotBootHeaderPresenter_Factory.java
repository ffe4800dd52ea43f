/*
 * Produces a HotBootHeaderPresenter on each get(). It passes the model and view to the
 * constructor, then writes the error handler, header adapter and Creative list into fields through
 * HotBootHeaderPresenter_MembersInjector's static setters. The five providers stay unresolved
 * until get() runs, and every call asks each provider again. create wraps this factory's
 * constructor, and newInstance builds a presenter with no fields injected.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.HotBootHeaderContract;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.ui.adapter.HotBootHeaderAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotBootHeaderPresenter_Factory implements Factory<HotBootHeaderPresenter> {
  private final Provider<HotBootHeaderContract.Model> modelProvider;

  private final Provider<HotBootHeaderContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<HotBootHeaderAdapter> hotBootHeaderAdapterProvider;

  private final Provider<List<Creative>> creativeListProvider;

  public HotBootHeaderPresenter_Factory(
      Provider<HotBootHeaderContract.Model> modelProvider,
      Provider<HotBootHeaderContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<HotBootHeaderAdapter> hotBootHeaderAdapterProvider,
      Provider<List<Creative>> creativeListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.hotBootHeaderAdapterProvider = hotBootHeaderAdapterProvider;
    this.creativeListProvider = creativeListProvider;
  }

  @Override
  public HotBootHeaderPresenter get() {
    // The model and view providers are called before any field provider, because the instance must
    // exist before the setters can target it.
    HotBootHeaderPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    HotBootHeaderPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    HotBootHeaderPresenter_MembersInjector.injectHotBootHeaderAdapter(
        instance, hotBootHeaderAdapterProvider.get());
    // The list is the last dependency set. If its provider throws, the presenter built above is
    // discarded without being returned.
    HotBootHeaderPresenter_MembersInjector.injectCreativeList(
        instance, creativeListProvider.get());
    return instance;
  }

  public static HotBootHeaderPresenter_Factory create(
      Provider<HotBootHeaderContract.Model> modelProvider,
      Provider<HotBootHeaderContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<HotBootHeaderAdapter> hotBootHeaderAdapterProvider,
      Provider<List<Creative>> creativeListProvider) {
    return new HotBootHeaderPresenter_Factory(
        modelProvider,
        viewProvider,
        mRxErrorHandlerProvider,
        hotBootHeaderAdapterProvider,
        creativeListProvider);
  }

  /**
   * Useful where a caller already holds a model and view. The result lacks the three injected
   * fields.
   */
  public static HotBootHeaderPresenter newInstance(
      HotBootHeaderContract.Model model, HotBootHeaderContract.View view) {
    return new HotBootHeaderPresenter(model, view);
  }
}
