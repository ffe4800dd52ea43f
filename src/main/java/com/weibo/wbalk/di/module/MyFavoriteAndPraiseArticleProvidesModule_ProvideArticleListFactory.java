/*
 * Supplies the List<CaseArticle> binding from MyFavoriteAndPraiseArticleProvidesModule by calling
 * its provideArticleList and rejecting a null result. Each get repeats the call, and nothing is
 * kept between calls.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseArticle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MyFavoriteAndPraiseArticleProvidesModule_ProvideArticleListFactory implements Factory<List<CaseArticle>> {
  private final MyFavoriteAndPraiseArticleProvidesModule module;

  public MyFavoriteAndPraiseArticleProvidesModule_ProvideArticleListFactory(
      MyFavoriteAndPraiseArticleProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<CaseArticle> get() {
    return provideArticleList(module);
  }

  public static MyFavoriteAndPraiseArticleProvidesModule_ProvideArticleListFactory create(
      MyFavoriteAndPraiseArticleProvidesModule module) {
    return new MyFavoriteAndPraiseArticleProvidesModule_ProvideArticleListFactory(module);
  }

  public static List<CaseArticle> provideArticleList(
      MyFavoriteAndPraiseArticleProvidesModule instance) {
    // Static so code holding only a module instance can obtain the list; a null return throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideArticleList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
