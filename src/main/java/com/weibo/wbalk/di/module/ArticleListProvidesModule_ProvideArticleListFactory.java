/*
 * Supplies the article list for Dagger by calling ArticleListProvidesModule.provideArticleList on
 * the held module instance. A null return is rejected with a NullPointerException. get() keeps no
 * cache and delegates to the module on each call.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseArticle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ArticleListProvidesModule_ProvideArticleListFactory implements Factory<List<CaseArticle>> {
  private final ArticleListProvidesModule module;

  public ArticleListProvidesModule_ProvideArticleListFactory(ArticleListProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<CaseArticle> get() {
    return provideArticleList(module);
  }

  public static ArticleListProvidesModule_ProvideArticleListFactory create(
      ArticleListProvidesModule module) {
    return new ArticleListProvidesModule_ProvideArticleListFactory(module);
  }

  /**
   * Static form usable without a factory object; the module instance must be non-null or the call
   * fails.
   */
  public static List<CaseArticle> provideArticleList(ArticleListProvidesModule instance) {
    // The message is thrown if the module's method returns null.
    return Preconditions.checkNotNull(instance.provideArticleList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
