/*
 * Gives Dagger a CaseReferenceAdapter. get() pulls the reference list from the held provider and
 * hands it to the module's provideMyFavoriteAndPraiseReferenceAdapter(list). The static helper
 * then checks that the module did not return null, and throws a NullPointerException with the
 * message below if it did. create() and the constructor only store their two arguments, so nothing
 * is resolved until get() is called.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseReference;
import com.weibo.wbalk.mvp.ui.adapter.CaseReferenceAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MyFavoriteAndPraiseReferenceProvidesModule_ProvideMyFavoriteAndPraiseReferenceAdapterFactory implements Factory<CaseReferenceAdapter> {
  private final MyFavoriteAndPraiseReferenceProvidesModule module;

  /**
   * Kept as a provider so the list is looked up lazily at each get(). Whether repeated calls see
   * the same list depends on the provider passed in.
   */
  private final Provider<List<CaseReference>> listProvider;

  public MyFavoriteAndPraiseReferenceProvidesModule_ProvideMyFavoriteAndPraiseReferenceAdapterFactory(
      MyFavoriteAndPraiseReferenceProvidesModule module, Provider<List<CaseReference>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public CaseReferenceAdapter get() {
    return provideMyFavoriteAndPraiseReferenceAdapter(module, listProvider.get());
  }

  public static MyFavoriteAndPraiseReferenceProvidesModule_ProvideMyFavoriteAndPraiseReferenceAdapterFactory create(
      MyFavoriteAndPraiseReferenceProvidesModule module, Provider<List<CaseReference>> listProvider) {
    return new MyFavoriteAndPraiseReferenceProvidesModule_ProvideMyFavoriteAndPraiseReferenceAdapterFactory(module, listProvider);
  }

  public static CaseReferenceAdapter provideMyFavoriteAndPraiseReferenceAdapter(
      MyFavoriteAndPraiseReferenceProvidesModule instance, List<CaseReference> list) {
    // The module method receives exactly the list that get() resolved, so the adapter and the list
    // binding refer to the same object for that call.
    return Preconditions.checkNotNull(instance.provideMyFavoriteAndPraiseReferenceAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
