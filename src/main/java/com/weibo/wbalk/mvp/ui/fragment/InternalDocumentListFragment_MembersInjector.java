/*
 * Fills the injectable fields of an InternalDocumentListFragment from three Dagger providers held
 * since construction. Each injectMembers call asks every provider for one value, in the order
 * presenter, list adapter, document list, and assigns it. The presenter goes through the
 * base-fragment injector because that field belongs to the base class. The two static inject
 * methods only assign their field, so they can also be called directly with values obtained
 * elsewhere.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.presenter.InternalDocumentListPresenter;
import com.weibo.wbalk.mvp.ui.adapter.InternalDocumentListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class InternalDocumentListFragment_MembersInjector implements MembersInjector<InternalDocumentListFragment> {
  /**
   * Whether each get returns a new or a shared presenter depends on how this provider was bound,
   * not on this class.
   */
  private final Provider<InternalDocumentListPresenter> mPresenterProvider;

  private final Provider<InternalDocumentListAdapter> internalDocumentListAdapterProvider;

  private final Provider<List<CaseArticle>> internalDocumentListProvider;

  public InternalDocumentListFragment_MembersInjector(
      Provider<InternalDocumentListPresenter> mPresenterProvider,
      Provider<InternalDocumentListAdapter> internalDocumentListAdapterProvider,
      Provider<List<CaseArticle>> internalDocumentListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.internalDocumentListAdapterProvider = internalDocumentListAdapterProvider;
    this.internalDocumentListProvider = internalDocumentListProvider;
  }

  public static MembersInjector<InternalDocumentListFragment> create(
      Provider<InternalDocumentListPresenter> mPresenterProvider,
      Provider<InternalDocumentListAdapter> internalDocumentListAdapterProvider,
      Provider<List<CaseArticle>> internalDocumentListProvider) {
    return new InternalDocumentListFragment_MembersInjector(mPresenterProvider, internalDocumentListAdapterProvider, internalDocumentListProvider);
  }

  @Override
  public void injectMembers(InternalDocumentListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectInternalDocumentListAdapter(instance, internalDocumentListAdapterProvider.get());
    // The list is stored as the same reference the provider returned, so the fragment shares that
    // object with any other holder of it.
    injectInternalDocumentList(instance, internalDocumentListProvider.get());
  }

  public static void injectInternalDocumentListAdapter(InternalDocumentListFragment instance,
      InternalDocumentListAdapter internalDocumentListAdapter) {
    instance.internalDocumentListAdapter = internalDocumentListAdapter;
  }

  public static void injectInternalDocumentList(InternalDocumentListFragment instance,
      List<CaseArticle> internalDocumentList) {
    instance.internalDocumentList = internalDocumentList;
  }
}
