/*
 * Builds a fully wired HotBlogPresenter on each get(). The model and view go through the
 * constructor, then the error handler, adapter and blog list are written into fields by the static
 * setters of HotBlogPresenter_MembersInjector. Providers are stored when the factory is built and
 * are only queried inside get(), so nothing is resolved until a presenter is requested. create and
 * newInstance are static entry points for building the factory or a bare presenter.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.HotBlogContract;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.ui.adapter.HotBlogAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotBlogPresenter_Factory implements Factory<HotBlogPresenter> {
  private final Provider<HotBlogContract.Model> modelProvider;

  private final Provider<HotBlogContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<HotBlogAdapter> hotBlogAdapterProvider;

  private final Provider<List<Creative>> hotBlogListProvider;

  public HotBlogPresenter_Factory(
      Provider<HotBlogContract.Model> modelProvider,
      Provider<HotBlogContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<HotBlogAdapter> hotBlogAdapterProvider,
      Provider<List<Creative>> hotBlogListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.hotBlogAdapterProvider = hotBlogAdapterProvider;
    this.hotBlogListProvider = hotBlogListProvider;
  }

  @Override
  public HotBlogPresenter get() {
    // Construction has to come first because the field setters need an instance. As a result the
    // constructor cannot rely on the error handler, adapter or list, since none of them has been
    // injected yet.
    HotBlogPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    HotBlogPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    HotBlogPresenter_MembersInjector.injectHotBlogAdapter(
        instance, hotBlogAdapterProvider.get());
    HotBlogPresenter_MembersInjector.injectHotBlogList(instance, hotBlogListProvider.get());
    return instance;
  }

  public static HotBlogPresenter_Factory create(
      Provider<HotBlogContract.Model> modelProvider,
      Provider<HotBlogContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<HotBlogAdapter> hotBlogAdapterProvider,
      Provider<List<Creative>> hotBlogListProvider) {
    return new HotBlogPresenter_Factory(
        modelProvider,
        viewProvider,
        mRxErrorHandlerProvider,
        hotBlogAdapterProvider,
        hotBlogListProvider);
  }

  /**
   * Returns a presenter built only from its constructor arguments. Its injected fields stay unset
   * until the member setters run.
   */
  public static HotBlogPresenter newInstance(HotBlogContract.Model model, HotBlogContract.View view) {
    return new HotBlogPresenter(model, view);
  }
}
