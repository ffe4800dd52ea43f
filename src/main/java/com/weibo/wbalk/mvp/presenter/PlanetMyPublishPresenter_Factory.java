/*
 * Builds a PlanetMyPublishPresenter in two stages. get() first constructs it from a model and a
 * view taken from their providers, then fills three fields, the error handler, the note adapter
 * and the note list, through the static setters of PlanetMyPublishPresenter_MembersInjector. The
 * five providers are held from construction and asked again on each get(). create builds the
 * factory from providers, and newInstance builds a bare presenter from ready values.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.PlanetMyPublishContract;
import com.weibo.wbalk.mvp.model.entity.WeDreamNote;
import com.weibo.wbalk.mvp.ui.adapter.PlanetNoteAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlanetMyPublishPresenter_Factory implements Factory<PlanetMyPublishPresenter> {
  private final Provider<PlanetMyPublishContract.Model> modelProvider;

  private final Provider<PlanetMyPublishContract.View> viewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<PlanetNoteAdapter> noteAdapterProvider;

  private final Provider<List<WeDreamNote>> noteListProvider;

  public PlanetMyPublishPresenter_Factory(
      Provider<PlanetMyPublishContract.Model> modelProvider,
      Provider<PlanetMyPublishContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<PlanetNoteAdapter> noteAdapterProvider,
      Provider<List<WeDreamNote>> noteListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.noteAdapterProvider = noteAdapterProvider;
    this.noteListProvider = noteListProvider;
  }

  /**
   * Order matters: the adapter and list are set after the constructor returns, so the constructor
   * cannot use them. A null value from a provider is stored as is, with no check here.
   */
  @Override
  public PlanetMyPublishPresenter get() {
    PlanetMyPublishPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    PlanetMyPublishPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    PlanetMyPublishPresenter_MembersInjector.injectNoteAdapter(
        instance, noteAdapterProvider.get());
    PlanetMyPublishPresenter_MembersInjector.injectNoteList(
        instance, noteListProvider.get());
    return instance;
  }

  public static PlanetMyPublishPresenter_Factory create(
      Provider<PlanetMyPublishContract.Model> modelProvider,
      Provider<PlanetMyPublishContract.View> viewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<PlanetNoteAdapter> noteAdapterProvider,
      Provider<List<WeDreamNote>> noteListProvider) {
    return new PlanetMyPublishPresenter_Factory(
        modelProvider,
        viewProvider,
        mRxErrorHandlerProvider,
        noteAdapterProvider,
        noteListProvider);
  }

  /**
   * Sets only the constructor arguments; the three injected fields are not filled by this method
   * and must be set with the injector's setters if needed.
   */
  public static PlanetMyPublishPresenter newInstance(
      PlanetMyPublishContract.Model model, PlanetMyPublishContract.View rootView) {
    return new PlanetMyPublishPresenter(model, rootView);
  }
}
