/*
 * Supplies ArticleListAdapter for the tag-together module. It fetches the article list from
 * listProvider on each get() and hands it to the module's provideArticleListAdapter, rejecting a
 * null adapter. Its shape matches the ArticleListProvidesModule factory, but it calls
 * ArticleTagTogetherProvidesModule, so a change to one module's adapter does not reach the other.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ArticleTagTogetherProvidesModule_ProvideArticleListAdapterFactory implements Factory<ArticleListAdapter> {
  private final ArticleTagTogetherProvidesModule module;

  /**
   * Read in get() on each call, not at construction time.
   */
  private final Provider<List<CaseArticle>> listProvider;

  public ArticleTagTogetherProvidesModule_ProvideArticleListAdapterFactory(
      ArticleTagTogetherProvidesModule module, Provider<List<CaseArticle>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public ArticleListAdapter get() {
    return provideArticleListAdapter(module, listProvider.get());
  }

  public static ArticleTagTogetherProvidesModule_ProvideArticleListAdapterFactory create(
      ArticleTagTogetherProvidesModule module, Provider<List<CaseArticle>> listProvider) {
    return new ArticleTagTogetherProvidesModule_ProvideArticleListAdapterFactory(module, listProvider);
  }

  /**
   * Static form that callers holding a module and a list can use without creating the factory.
   */
  public static ArticleListAdapter provideArticleListAdapter(
      ArticleTagTogetherProvidesModule instance, List<CaseArticle> list) {
    // checkNotNull throws a NullPointerException with this message when the module gives back
    // null.
    return Preconditions.checkNotNull(instance.provideArticleListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
