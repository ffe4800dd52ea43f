/*
 * Builds an InternalDocumentListAdapter for injection from a List of CaseArticle. get takes the
 * list from listProvider, passes it with the held InternalDocumentListProvidesModule to that
 * module's provideHotPointAdapter, and rejects a null result. Its listProvider type matches what
 * the internal document list factory in this package supplies.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.ui.adapter.InternalDocumentListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class InternalDocumentListProvidesModule_ProvideHotPointAdapterFactory implements Factory<InternalDocumentListAdapter> {
  private final InternalDocumentListProvidesModule module;

  private final Provider<List<CaseArticle>> listProvider;

  public InternalDocumentListProvidesModule_ProvideHotPointAdapterFactory(
      InternalDocumentListProvidesModule module, Provider<List<CaseArticle>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public InternalDocumentListAdapter get() {
    // The list is fetched on every call, so each adapter is built from the provider's current
    // list.
    return provideHotPointAdapter(module, listProvider.get());
  }

  public static InternalDocumentListProvidesModule_ProvideHotPointAdapterFactory create(
      InternalDocumentListProvidesModule module, Provider<List<CaseArticle>> listProvider) {
    return new InternalDocumentListProvidesModule_ProvideHotPointAdapterFactory(module, listProvider);
  }

  public static InternalDocumentListAdapter provideHotPointAdapter(
      InternalDocumentListProvidesModule instance, List<CaseArticle> list) {
    // checkNotNull throws NullPointerException with this message on a null adapter.
    return Preconditions.checkNotNull(instance.provideHotPointAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
