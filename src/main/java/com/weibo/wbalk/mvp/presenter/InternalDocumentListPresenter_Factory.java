/*
 * Supplies InternalDocumentListPresenter objects to Dagger. get() builds the presenter from a
 * model and a view, then stores an InternalDocumentListAdapter and a list of CaseArticle items in
 * it through InternalDocumentListPresenter_MembersInjector's static setters. The list field is
 * typed for CaseArticle items, so its provider must be bound for List<CaseArticle>. The adapter
 * and the list come from separate providers, and this class never links one to the other.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.InternalDocumentListContract;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.ui.adapter.InternalDocumentListAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class InternalDocumentListPresenter_Factory implements Factory<InternalDocumentListPresenter> {
  private final Provider<InternalDocumentListContract.Model> modelProvider;

  private final Provider<InternalDocumentListContract.View> viewProvider;

  private final Provider<InternalDocumentListAdapter> internalDocumentListAdapterProvider;

  /**
   * Read once per get(). Whether successive presenters share one list depends on the provider's
   * binding.
   */
  private final Provider<List<CaseArticle>> internalDocumentListProvider;

  public InternalDocumentListPresenter_Factory(
      Provider<InternalDocumentListContract.Model> modelProvider,
      Provider<InternalDocumentListContract.View> viewProvider,
      Provider<InternalDocumentListAdapter> internalDocumentListAdapterProvider,
      Provider<List<CaseArticle>> internalDocumentListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.internalDocumentListAdapterProvider = internalDocumentListAdapterProvider;
    this.internalDocumentListProvider = internalDocumentListProvider;
  }

  @Override
  public InternalDocumentListPresenter get() {
    // The constructor runs first and the field writes come after, so the presenter's constructor
    // cannot rely on this factory having set the adapter or the list.
    InternalDocumentListPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    InternalDocumentListPresenter_MembersInjector.injectInternalDocumentListAdapter(
        instance, internalDocumentListAdapterProvider.get());
    InternalDocumentListPresenter_MembersInjector.injectInternalDocumentList(
        instance, internalDocumentListProvider.get());
    return instance;
  }

  public static InternalDocumentListPresenter_Factory create(
      Provider<InternalDocumentListContract.Model> modelProvider,
      Provider<InternalDocumentListContract.View> viewProvider,
      Provider<InternalDocumentListAdapter> internalDocumentListAdapterProvider,
      Provider<List<CaseArticle>> internalDocumentListProvider) {
    // Only stores the providers. No presenter is built and no provider is read until get() runs.
    return new InternalDocumentListPresenter_Factory(
        modelProvider, viewProvider, internalDocumentListAdapterProvider, internalDocumentListProvider);
  }

  public static InternalDocumentListPresenter newInstance(
      InternalDocumentListContract.Model model, InternalDocumentListContract.View rootView) {
    return new InternalDocumentListPresenter(model, rootView);
  }
}
