/*
 * Builds the object graph for the tag-grouped article screen and injects it into an
 * ArticleTagTogetherActivity, reusing ArticleListAdapter for its rows. build() needs a view and an
 * AppComponent, and it creates the ArticleTagTogetherProvidesModule itself. initialize only links
 * providers. Inject requests the presenter first, which creates the model, the adapter and the
 * list, and then it hands the activity the cached adapter and list. As a result the activity, the
 * adapter and the presenter all work on one list object for the life of the component.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.ArticleTagTogetherProvidesModule;
import com.weibo.wbalk.di.module.ArticleTagTogetherProvidesModule_ProvideArticleListAdapterFactory;
import com.weibo.wbalk.di.module.ArticleTagTogetherProvidesModule_ProvideArticleListFactory;
import com.weibo.wbalk.mvp.contract.ArticleTagTogetherContract;
import com.weibo.wbalk.mvp.model.ArticleTagTogetherModel;
import com.weibo.wbalk.mvp.model.ArticleTagTogetherModel_Factory;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.presenter.ArticleTagTogetherPresenter;
import com.weibo.wbalk.mvp.presenter.ArticleTagTogetherPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.ArticleTagTogetherActivity;
import com.weibo.wbalk.mvp.ui.activity.ArticleTagTogetherActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

// ArticleTagTogetherComponent 的 Dagger 生成实现，负责向 ArticleTagTogetherActivity 注入依赖
// 用到以下几种类型参数
// ArticleTagTogetherProvidesModule module
// AppComponent component
// ArticleTagTogetherContract.View view
public final class DaggerArticleTagTogetherComponent implements ArticleTagTogetherComponent {
  /**
   * Has no cache of its own. Only the model factory reads it, and that factory's output is cached,
   * so the repository manager is fetched when the model is first needed.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ArticleTagTogetherModel> articleTagTogetherModelProvider;

  private Provider<ArticleTagTogetherContract.View> viewProvider;

  private Provider<ArticleListAdapter> provideArticleListAdapterProvider;

  /**
   * DoubleCheck makes this one list per component. The adapter built from it and the list given to
   * the activity and the presenter are the same object.
   */
  private Provider<List<CaseArticle>> provideArticleListProvider;

  private Provider<ArticleTagTogetherPresenter> articleTagTogetherPresenterProvider;


  private DaggerArticleTagTogetherComponent(ArticleTagTogetherProvidesModule articleTagTogetherProvidesModuleParam, AppComponent appComponentParam, ArticleTagTogetherContract.View viewParam) {

    initialize(articleTagTogetherProvidesModuleParam, appComponentParam, viewParam);
  }

  public static ArticleTagTogetherComponent.Builder builder() {
    return new Builder();
  }

  // 目的是组织依赖关系
  // ArticleTagTogetherPresenter-->>ArticleTagTogetherModel-->>IRepositoryManager
  //            \
  //             \->>ArticleListAdapter-->>([CaseArticle])List?
  //              \
  //               \->>[CaseArticle]List?
  private void initialize(final ArticleTagTogetherProvidesModule articleTagTogetherProvidesModuleParam, final AppComponent appComponentParam, final ArticleTagTogetherContract.View viewParam) {
    // Keeps a reference to the AppComponent and defers the repository manager call until a model
    // is actually built.
    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);

    // ArticleTagTogetherModel_Factory 对象，用于创建 ArticleTagTogetherModel 对象
    // ArticleTagTogetherModel 中需要的对象是 IRepositoryManager
    this.articleTagTogetherModelProvider = DoubleCheck.provider(ArticleTagTogetherModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // ArticleTagTogetherProvidesModule_ProvideArticleListAdapterFactory 创建ArticleListAdapter对象，用于创建recyclerview的适配器
    // ArticleListAdapter 依赖 List<CaseArticle>，与注入 activity 的是同一个列表
    // 所以首先创建了List<CaseArticle>这个对象作为参数传递给adapter
    this.provideArticleListProvider = DoubleCheck.provider(ArticleTagTogetherProvidesModule_ProvideArticleListFactory.create(articleTagTogetherProvidesModuleParam));
    // Order matters here: the adapter factory stores the provider it receives. If this line ran
    // before the list provider was assigned, the adapter would be created from a null provider.
    this.provideArticleListAdapterProvider = DoubleCheck.provider(ArticleTagTogetherProvidesModule_ProvideArticleListAdapterFactory.create(articleTagTogetherProvidesModuleParam, provideArticleListProvider));
    // Uses the same cached adapter and list providers as the activity injection, so the presenter
    // and the activity never get separate copies.
    this.articleTagTogetherPresenterProvider = DoubleCheck.provider(ArticleTagTogetherPresenter_Factory.create((Provider) articleTagTogetherModelProvider, viewProvider, provideArticleListAdapterProvider, provideArticleListProvider));
  }

  // 注入 ArticleTagTogetherActivity 的成员：presenter、adapter 和 list
  @Override
  public void inject(ArticleTagTogetherActivity activity) {
    injectArticleTagTogetherActivity(activity);
  }

  private ArticleTagTogetherActivity injectArticleTagTogetherActivity(ArticleTagTogetherActivity instance) {
    // The presenter is requested first, and its first get() builds the model, the adapter and the
    // list. The adapter and list fetched next are those cached objects, not new ones.
    BaseActivity_MembersInjector.injectMPresenter(instance, articleTagTogetherPresenterProvider.get());
    ArticleTagTogetherActivity_MembersInjector.injectArticleAdapter(instance, provideArticleListAdapterProvider.get());
    ArticleTagTogetherActivity_MembersInjector.injectArticleList(instance, provideArticleListProvider.get());
    return instance;
  }
  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from the AppComponent raises a NullPointerException with this
      // message at model creation time.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // 链式调用
  private static final class Builder implements ArticleTagTogetherComponent.Builder {
    private ArticleTagTogetherContract.View view;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public DaggerArticleTagTogetherComponent.Builder view(ArticleTagTogetherContract.View view) {
      // Throws NullPointerException immediately for a null view, so a bad argument is reported at
      // the call site rather than at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerArticleTagTogetherComponent.Builder appComponent(AppComponent appComponent) {
      // Same null rule as view(). A later call overwrites the stored AppComponent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
    // 构建前检查 view 和 appComponent 都已设置
    @Override
    public ArticleTagTogetherComponent build() {
      // Throws IllegalStateException naming the class of whichever requirement is unset, checking
      // the view before the AppComponent.
      Preconditions.checkBuilderRequirement(view, ArticleTagTogetherContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      //这里 module 对象用了默认的
      return new DaggerArticleTagTogetherComponent(new ArticleTagTogetherProvidesModule(), appComponent, view);
    }
  }
}
