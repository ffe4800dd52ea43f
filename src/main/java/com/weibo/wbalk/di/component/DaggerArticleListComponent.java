/*
 * Builds the object graph for the article list screen and injects it into an ArticleListFragment.
 * The builder collects the view and the AppComponent, and build() adds a new
 * ArticleListProvidesModule. The constructor's initialize call only chains providers and creates
 * no object. The first inject creates the presenter, model, adapter and list, and the later
 * requests get the same cached instances, so within one component the fragment, the adapter and
 * the presenter share one list.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.ArticleListProvidesModule;
import com.weibo.wbalk.di.module.ArticleListProvidesModule_ProvideArticleListAdapterFactory;
import com.weibo.wbalk.di.module.ArticleListProvidesModule_ProvideArticleListFactory;
import com.weibo.wbalk.mvp.contract.ArticleListContract;
import com.weibo.wbalk.mvp.model.ArticleListModel;
import com.weibo.wbalk.mvp.model.ArticleListModel_Factory;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.presenter.ArticleListPresenter;
import com.weibo.wbalk.mvp.presenter.ArticleListPresenter_Factory;
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter;
import com.weibo.wbalk.mvp.ui.fragment.ArticleListFragment;
import com.weibo.wbalk.mvp.ui.fragment.ArticleListFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

// ArticleListComponent 的 Dagger 生成实现，负责向 ArticleListFragment 注入依赖
// 用到以下几种类型参数
// ArticleListProvidesModule module
// AppComponent component
// ArticleListContract.View view
public final class DaggerArticleListComponent implements ArticleListComponent {
  /**
   * Not cached itself. Only the model factory reads it, and DoubleCheck caches the model, so the
   * repository manager is looked up when the model is first built, not during build().
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ArticleListModel> articleListModelProvider;

  private Provider<ArticleListContract.View> viewProvider;

  private Provider<ArticleListAdapter> provideArticleListAdapterProvider;

  /**
   * Cached per component, so the adapter, the presenter and the fragment hold one list object, and
   * a change made through any of them is seen by the others.
   */
  private Provider<List<CaseArticle>> provideArticleListProvider;

  private Provider<ArticleListPresenter> articleListPresenterProvider;


  private DaggerArticleListComponent(ArticleListProvidesModule articleListProvidesModuleParam, AppComponent appComponentParam, ArticleListContract.View viewParam) {

    initialize(articleListProvidesModuleParam, appComponentParam, viewParam);
  }

  public static ArticleListComponent.Builder builder() {
    return new Builder();
  }

  // 目的是组织依赖关系
  // ArticleListPresenter-->>ArticleListModel-->>IRepositoryManager
  //            \
  //             \->>ArticleListAdapter-->>([CaseArticle])List?
  //              \
  //               \->>[CaseArticle]List?
  private void initialize(final ArticleListProvidesModule articleListProvidesModuleParam, final AppComponent appComponentParam, final ArticleListContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);

    // ArticleListModel_Factory 对象，用于创建 ArticleListModel 对象
    // ArticleListModel 中需要的对象是 IRepositoryManager
    this.articleListModelProvider = DoubleCheck.provider(ArticleListModel_Factory.create(repositoryManagerProvider));
    // ArticleListFragment 相关的 View

    this.viewProvider = InstanceFactory.create(viewParam);
    // ArticleListProvidesModule_ProvideArticleListAdapterFactory 创建ArticleListAdapter对象，用于创建recyclerview的适配器
    // ArticleListAdapter 依赖 List<CaseArticle>，与注入 fragment 的是同一个列表
    // 所以首先创建了List<CaseArticle>这个对象作为参数传递给adapter
    this.provideArticleListProvider = DoubleCheck.provider(ArticleListProvidesModule_ProvideArticleListFactory.create(articleListProvidesModuleParam));
    // Must run after the list provider is assigned. The factory keeps the provider reference it is
    // handed, so swapping these two lines would give it a null field that fails on the first
    // get().
    this.provideArticleListAdapterProvider = DoubleCheck.provider(ArticleListProvidesModule_ProvideArticleListAdapterFactory.create(articleListProvidesModuleParam, provideArticleListProvider));
    // The presenter gets the same cached adapter and list providers that inject uses, which ties
    // it to the fragment's adapter and list.
    this.articleListPresenterProvider = DoubleCheck.provider(ArticleListPresenter_Factory.create((Provider) articleListModelProvider, viewProvider, provideArticleListAdapterProvider, provideArticleListProvider));
  }

  // 注入 ArticleListFragment 的成员：presenter、adapter 和 list
  @Override
  public void inject(ArticleListFragment fragment) {
    injectArticleListFragment(fragment);
  }

  private ArticleListFragment injectArticleListFragment(ArticleListFragment instance) {
    // The presenter is requested first, and its first get() creates the model, the adapter and the
    // list. The next two calls return those cached objects, and a second fragment injected by this
    // component would receive the same three.
    BaseFragment_MembersInjector.injectMPresenter(instance, articleListPresenterProvider.get());
    ArticleListFragment_MembersInjector.injectArticleAdapter(instance, provideArticleListAdapterProvider.get());
    ArticleListFragment_MembersInjector.injectArticleList(instance, provideArticleListProvider.get());
    return instance;
  }
  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws a NullPointerException with this message when the AppComponent returns no
      // repository manager, rather than building the model around null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // 链式调用
  private static final class Builder implements ArticleListComponent.Builder {
    private ArticleListContract.View view;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public DaggerArticleListComponent.Builder view(ArticleListContract.View view) {
      // Null is rejected at once, so build() only has to catch a setter that was never called.
      // Calling a setter again replaces the earlier value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerArticleListComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
    // 构建前检查 view 和 appComponent 都已设置
    @Override
    public ArticleListComponent build() {
      // Each check throws IllegalStateException naming the missing type. The view is checked
      // first, so if both are missing the error reports the view.
      Preconditions.checkBuilderRequirement(view, ArticleListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      //这里 module 对象用了默认的
      return new DaggerArticleListComponent(new ArticleListProvidesModule(), appComponent, view);
    }
  }
}
