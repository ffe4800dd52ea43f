/*
 * Assigns the presenter, the article list adapter and the article list into an
 * ArticleTagTogetherActivity, implementing Dagger's MembersInjector. Three providers are held from
 * construction. Each injectMembers call takes one value from each provider. It sets the presenter
 * through BaseActivity's injector, because that field is declared in the base class. It then sets
 * the adapter and the list through the static helpers, which other code can also call to set a
 * single field.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.presenter.ArticleTagTogetherPresenter;
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ArticleTagTogetherActivity_MembersInjector
    implements MembersInjector<ArticleTagTogetherActivity> {
  private final Provider<ArticleTagTogetherPresenter> mPresenterProvider;

  private final Provider<ArticleListAdapter> articleAdapterProvider;

  private final Provider<List<CaseArticle>> articleListProvider;

  public ArticleTagTogetherActivity_MembersInjector(
      Provider<ArticleTagTogetherPresenter> mPresenterProvider,
      Provider<ArticleListAdapter> articleAdapterProvider,
      Provider<List<CaseArticle>> articleListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.articleAdapterProvider = articleAdapterProvider;
    this.articleListProvider = articleListProvider;
  }

  public static MembersInjector<ArticleTagTogetherActivity> create(
      Provider<ArticleTagTogetherPresenter> mPresenterProvider,
      Provider<ArticleListAdapter> articleAdapterProvider,
      Provider<List<CaseArticle>> articleListProvider) {
    return new ArticleTagTogetherActivity_MembersInjector(mPresenterProvider, articleAdapterProvider, articleListProvider);
  }

  @Override
  public void injectMembers(ArticleTagTogetherActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectArticleAdapter(instance, articleAdapterProvider.get());
    injectArticleList(instance, articleListProvider.get());
  }

  /**
   * These helpers write the activity fields directly, so those fields must stay visible to this
   * package for the assignments to compile.
   */
  public static void injectArticleAdapter(ArticleTagTogetherActivity instance,
      ArticleListAdapter articleAdapter) {
    instance.articleAdapter = articleAdapter;
  }

  public static void injectArticleList(ArticleTagTogetherActivity instance,
      List<CaseArticle> articleList) {
    instance.articleList = articleList;
  }
}
