/*
 * Writes the InternalDocumentListAdapter and the CaseArticle list into an existing
 * InternalDocumentListPresenter. injectMembers reads each of its two providers once per call and
 * assigns the results through the static setters, adapter first and list second.
 * InternalDocumentListPresenter_Factory reuses those setters after the constructor, so both ways
 * of building a presenter end with the same two fields set.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.ui.adapter.InternalDocumentListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class InternalDocumentListPresenter_MembersInjector implements MembersInjector<InternalDocumentListPresenter> {
  private final Provider<InternalDocumentListAdapter> internalDocumentListAdapterProvider;

  private final Provider<List<CaseArticle>> internalDocumentListProvider;

  public InternalDocumentListPresenter_MembersInjector(
      Provider<InternalDocumentListAdapter> internalDocumentListAdapterProvider,
      Provider<List<CaseArticle>> internalDocumentListProvider) {
    this.internalDocumentListAdapterProvider = internalDocumentListAdapterProvider;
    this.internalDocumentListProvider = internalDocumentListProvider;
  }

  public static MembersInjector<InternalDocumentListPresenter> create(
      Provider<InternalDocumentListAdapter> internalDocumentListAdapterProvider,
      Provider<List<CaseArticle>> internalDocumentListProvider) {
    return new InternalDocumentListPresenter_MembersInjector(internalDocumentListAdapterProvider, internalDocumentListProvider);
  }

  @Override
  public void injectMembers(InternalDocumentListPresenter instance) {
    injectInternalDocumentListAdapter(instance, internalDocumentListAdapterProvider.get());
    injectInternalDocumentList(instance, internalDocumentListProvider.get());
  }

  public static void injectInternalDocumentListAdapter(InternalDocumentListPresenter instance,
      InternalDocumentListAdapter internalDocumentListAdapter) {
    instance.internalDocumentListAdapter = internalDocumentListAdapter;
  }

  /**
   * Assigns the given list reference as it is. The presenter field and the caller's list are then
   * the same object, so a change made through either one is seen by both.
   */
  public static void injectInternalDocumentList(InternalDocumentListPresenter instance,
      List<CaseArticle> internalDocumentList) {
    instance.internalDocumentList = internalDocumentList;
  }
}
