/*
 * Produces an ArticleListAdapter by pulling the article list from listProvider and passing it to
 * the module's provideMyFavoriteAndPraiseArticleAdapter, then checking that it is not null. It
 * yields the same adapter type as the download article factory but comes from a separate module,
 * so the two bindings can differ.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MyFavoriteAndPraiseArticleProvidesModule_ProvideMyFavoriteAndPraiseArticleAdapterFactory implements Factory<ArticleListAdapter> {
  private final MyFavoriteAndPraiseArticleProvidesModule module;

  private final Provider<List<CaseArticle>> listProvider;

  public MyFavoriteAndPraiseArticleProvidesModule_ProvideMyFavoriteAndPraiseArticleAdapterFactory(
      MyFavoriteAndPraiseArticleProvidesModule module,
      Provider<List<CaseArticle>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public ArticleListAdapter get() {
    // The list provider is read on every call; if it yields a new list each time, each adapter
    // gets its own list.
    return provideMyFavoriteAndPraiseArticleAdapter(module, listProvider.get());
  }

  public static MyFavoriteAndPraiseArticleProvidesModule_ProvideMyFavoriteAndPraiseArticleAdapterFactory create(
      MyFavoriteAndPraiseArticleProvidesModule module,
      Provider<List<CaseArticle>> listProvider) {
    return new MyFavoriteAndPraiseArticleProvidesModule_ProvideMyFavoriteAndPraiseArticleAdapterFactory(module, listProvider);
  }

  public static ArticleListAdapter provideMyFavoriteAndPraiseArticleAdapter(
      MyFavoriteAndPraiseArticleProvidesModule instance, List<CaseArticle> list) {
    // A null adapter from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMyFavoriteAndPraiseArticleAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
