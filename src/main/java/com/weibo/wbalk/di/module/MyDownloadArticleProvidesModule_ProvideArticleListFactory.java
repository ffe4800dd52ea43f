/*
 * Supplies the List<CaseArticle> binding by asking the held MyDownloadArticleProvidesModule
 * instance for its article list and rejecting a null result. Each get calls the module again, and
 * nothing is cached here.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseArticle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MyDownloadArticleProvidesModule_ProvideArticleListFactory implements Factory<List<CaseArticle>> {
  private final MyDownloadArticleProvidesModule module;

  public MyDownloadArticleProvidesModule_ProvideArticleListFactory(
      MyDownloadArticleProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<CaseArticle> get() {
    return provideArticleList(module);
  }

  public static MyDownloadArticleProvidesModule_ProvideArticleListFactory create(
      MyDownloadArticleProvidesModule module) {
    return new MyDownloadArticleProvidesModule_ProvideArticleListFactory(module);
  }

  public static List<CaseArticle> provideArticleList(MyDownloadArticleProvidesModule instance) {
    // A null list from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideArticleList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
