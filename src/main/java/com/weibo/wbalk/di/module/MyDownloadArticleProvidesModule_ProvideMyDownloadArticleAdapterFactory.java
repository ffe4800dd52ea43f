/*
 * Builds an ArticleListAdapter from the article list that listProvider yields, using the module's
 * provideMyDownloadArticleAdapter, and refuses a null result. The list reaches the adapter only
 * through listProvider. If that provider returns one shared instance, the adapter and other
 * consumers see the same list.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MyDownloadArticleProvidesModule_ProvideMyDownloadArticleAdapterFactory implements Factory<ArticleListAdapter> {
  private final MyDownloadArticleProvidesModule module;

  private final Provider<List<CaseArticle>> listProvider;

  public MyDownloadArticleProvidesModule_ProvideMyDownloadArticleAdapterFactory(
      MyDownloadArticleProvidesModule module, Provider<List<CaseArticle>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public ArticleListAdapter get() {
    // The list is fetched before the module method runs, so any failure in producing the list
    // surfaces here, before an adapter is made.
    return provideMyDownloadArticleAdapter(module, listProvider.get());
  }

  public static MyDownloadArticleProvidesModule_ProvideMyDownloadArticleAdapterFactory create(
      MyDownloadArticleProvidesModule module, Provider<List<CaseArticle>> listProvider) {
    return new MyDownloadArticleProvidesModule_ProvideMyDownloadArticleAdapterFactory(module, listProvider);
  }

  public static ArticleListAdapter provideMyDownloadArticleAdapter(
      MyDownloadArticleProvidesModule instance, List<CaseArticle> list) {
    // Throws a NullPointerException with this message if the module returns no adapter.
    return Preconditions.checkNotNull(instance.provideMyDownloadArticleAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
