/*
 * Supplies the List of CaseArticle for the internal document list from an
 * InternalDocumentListProvidesModule. It asks the module on each get through the static
 * provideInternalDocumentList and throws NullPointerException if the module returns null.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseArticle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class InternalDocumentListProvidesModule_ProvideInternalDocumentListFactory implements Factory<List<CaseArticle>> {
  /**
   * This is the factory's only state; every get reads from this module, so whether gets share a
   * list depends on the module.
   */
  private final InternalDocumentListProvidesModule module;

  public InternalDocumentListProvidesModule_ProvideInternalDocumentListFactory(
      InternalDocumentListProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<CaseArticle> get() {
    return provideInternalDocumentList(module);
  }

  public static InternalDocumentListProvidesModule_ProvideInternalDocumentListFactory create(
      InternalDocumentListProvidesModule module) {
    return new InternalDocumentListProvidesModule_ProvideInternalDocumentListFactory(module);
  }

  public static List<CaseArticle> provideInternalDocumentList(
      InternalDocumentListProvidesModule instance) {
    return Preconditions.checkNotNull(instance.provideInternalDocumentList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
