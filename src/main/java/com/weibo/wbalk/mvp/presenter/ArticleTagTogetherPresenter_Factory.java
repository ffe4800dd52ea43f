/*
 * Builds ArticleTagTogetherPresenter objects for Dagger from providers of the model, view, article
 * list adapter and article list. Construction comes first, with just the model and view; the
 * adapter and then the list are assigned afterwards by the static helpers in
 * ArticleTagTogetherPresenter_MembersInjector, so the constructor cannot rely on them.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.ArticleTagTogetherContract;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ArticleTagTogetherPresenter_Factory
    implements Factory<ArticleTagTogetherPresenter> {
  private final Provider<ArticleTagTogetherContract.Model> modelProvider;

  private final Provider<ArticleTagTogetherContract.View> viewProvider;

  private final Provider<ArticleListAdapter> articleListAdapterProvider;

  private final Provider<List<CaseArticle>> articleListProvider;

  public ArticleTagTogetherPresenter_Factory(
      Provider<ArticleTagTogetherContract.Model> modelProvider,
      Provider<ArticleTagTogetherContract.View> viewProvider,
      Provider<ArticleListAdapter> articleListAdapterProvider,
      Provider<List<CaseArticle>> articleListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.articleListAdapterProvider = articleListAdapterProvider;
    this.articleListProvider = articleListProvider;
  }

  /**
   * One call pulls one value from each of the four providers and returns a fresh presenter; the
   * providers' own scoping decides whether those values are shared.
   */
  @Override
  public ArticleTagTogetherPresenter get() {
    ArticleTagTogetherPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    ArticleTagTogetherPresenter_MembersInjector.injectArticleListAdapter(
        instance, articleListAdapterProvider.get());
    ArticleTagTogetherPresenter_MembersInjector.injectArticleList(
        instance, articleListProvider.get());
    return instance;
  }

  /**
   * Only wraps the four providers; nothing is fetched from them until get() is called.
   */
  public static ArticleTagTogetherPresenter_Factory create(
      Provider<ArticleTagTogetherContract.Model> modelProvider,
      Provider<ArticleTagTogetherContract.View> viewProvider,
      Provider<ArticleListAdapter> articleListAdapterProvider,
      Provider<List<CaseArticle>> articleListProvider) {
    return new ArticleTagTogetherPresenter_Factory(
        modelProvider, viewProvider, articleListAdapterProvider, articleListProvider);
  }

  /**
   * Skips the field injection done in get(), leaving both injected fields unset.
   */
  public static ArticleTagTogetherPresenter newInstance(
      ArticleTagTogetherContract.Model model, ArticleTagTogetherContract.View rootView) {
    return new ArticleTagTogetherPresenter(model, rootView);
  }
}
