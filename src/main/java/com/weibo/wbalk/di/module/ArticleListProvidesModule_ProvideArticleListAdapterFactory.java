/*
 * Supplies ArticleListAdapter to Dagger. It takes the article list from listProvider and passes it
 * to the module's provideArticleListAdapter, throwing instead of returning a null adapter. get()
 * asks listProvider for the list on every call, so whether two adapters share one list depends on
 * how that provider is scoped.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ArticleListProvidesModule_ProvideArticleListAdapterFactory implements Factory<ArticleListAdapter> {
  private final ArticleListProvidesModule module;

  /**
   * Resolved inside get() rather than in the constructor, so the list is created only when an
   * adapter is requested.
   */
  private final Provider<List<CaseArticle>> listProvider;

  public ArticleListProvidesModule_ProvideArticleListAdapterFactory(ArticleListProvidesModule module,
      Provider<List<CaseArticle>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public ArticleListAdapter get() {
    return provideArticleListAdapter(module, listProvider.get());
  }

  /**
   * Equivalent to the constructor and kept as the static entry point for building this factory.
   */
  public static ArticleListProvidesModule_ProvideArticleListAdapterFactory create(
      ArticleListProvidesModule module, Provider<List<CaseArticle>> listProvider) {
    return new ArticleListProvidesModule_ProvideArticleListAdapterFactory(module, listProvider);
  }

  /**
   * Static form that lets a caller with a module and a list skip the factory object entirely.
   */
  public static ArticleListAdapter provideArticleListAdapter(ArticleListProvidesModule instance,
      List<CaseArticle> list) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideArticleListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
