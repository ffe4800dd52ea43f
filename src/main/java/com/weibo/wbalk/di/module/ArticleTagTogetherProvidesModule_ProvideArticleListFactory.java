/*
 * Supplies the article list for ArticleTagTogetherProvidesModule by delegating to the held module
 * instance's provideArticleList. It throws rather than return null. No result is cached here, so
 * each get() call reaches the module again.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseArticle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ArticleTagTogetherProvidesModule_ProvideArticleListFactory implements Factory<List<CaseArticle>> {
  private final ArticleTagTogetherProvidesModule module;

  public ArticleTagTogetherProvidesModule_ProvideArticleListFactory(
      ArticleTagTogetherProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<CaseArticle> get() {
    return provideArticleList(module);
  }

  /**
   * Wraps the module instance; the module is stored as given and is first used in get().
   */
  public static ArticleTagTogetherProvidesModule_ProvideArticleListFactory create(
      ArticleTagTogetherProvidesModule module) {
    return new ArticleTagTogetherProvidesModule_ProvideArticleListFactory(module);
  }

  /**
   * Static form callable without a factory object; a null list from the module ends in a
   * NullPointerException with the message below.
   */
  public static List<CaseArticle> provideArticleList(ArticleTagTogetherProvidesModule instance) {
    return Preconditions.checkNotNull(instance.provideArticleList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
