/*
 * Builds and injects the dependencies of MyFavoriteAndPraiseArticleFragment. The Builder collects
 * the view and the AppComponent. build then creates a new
 * MyFavoriteAndPraiseArticleProvidesModule, and the constructor wires every provider once in
 * initialize. The model, article list, adapter and presenter are wrapped in DoubleCheck, so one
 * component creates each at most once and returns that same object on later requests. The one
 * List<CaseArticle> goes to the adapter factory, the presenter factory and the fragment, so all
 * three share a single list object, and repeated inject calls on one component reuse it.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.MyFavoriteAndPraiseArticleProvidesModule;
import com.weibo.wbalk.di.module.MyFavoriteAndPraiseArticleProvidesModule_ProvideArticleListFactory;
import com.weibo.wbalk.di.module.MyFavoriteAndPraiseArticleProvidesModule_ProvideMyFavoriteAndPraiseArticleAdapterFactory;
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseArticleContract;
import com.weibo.wbalk.mvp.model.MyFavoriteAndPraiseArticleModel;
import com.weibo.wbalk.mvp.model.MyFavoriteAndPraiseArticleModel_Factory;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.presenter.MyFavoriteAndPraiseArticlePresenter;
import com.weibo.wbalk.mvp.presenter.MyFavoriteAndPraiseArticlePresenter_Factory;
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter;
import com.weibo.wbalk.mvp.ui.fragment.MyFavoriteAndPraiseArticleFragment;
import com.weibo.wbalk.mvp.ui.fragment.MyFavoriteAndPraiseArticleFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyFavoriteAndPraiseArticleComponent implements MyFavoriteAndPraiseArticleComponent {
  // This provider is not memoized, so each get asks the AppComponent again for its repository
  // manager.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  // This is memoized through DoubleCheck: the first get builds the model, and every later get
  // returns that instance.
  private Provider<MyFavoriteAndPraiseArticleModel> myFavoriteAndPraiseArticleModelProvider;

  // This always returns the exact view object that was handed to the Builder.
  private Provider<MyFavoriteAndPraiseArticleContract.View> viewProvider;

  private Provider<ArticleListAdapter> provideMyFavoriteAndPraiseArticleAdapterProvider;

  // This is the shared list; the adapter, the presenter and the fragment all receive this one
  // memoized instance.
  private Provider<List<CaseArticle>> provideArticleListProvider;

  private Provider<MyFavoriteAndPraiseArticlePresenter> myFavoriteAndPraiseArticlePresenterProvider;

  // The constructor is private and is reached only through Builder.build, which has already
  // checked both required arguments.
  private DaggerMyFavoriteAndPraiseArticleComponent(
      MyFavoriteAndPraiseArticleProvidesModule myFavoriteAndPraiseArticleProvidesModuleParam,
      AppComponent appComponentParam,
      MyFavoriteAndPraiseArticleContract.View viewParam) {

    initialize(myFavoriteAndPraiseArticleProvidesModuleParam, appComponentParam, viewParam);
  }

  public static MyFavoriteAndPraiseArticleComponent.Builder builder() {
    return new DaggerMyFavoriteAndPraiseArticleComponent.Builder();
  }

  // Order matters here because each factory captures provider fields as they stand when create
  // runs. A provider must be assigned before any factory that depends on it. Swapping the list and
  // adapter lines would pass a null provider to the adapter factory.
  private void initialize(
      final MyFavoriteAndPraiseArticleProvidesModule myFavoriteAndPraiseArticleProvidesModuleParam,
      final AppComponent appComponentParam,
      final MyFavoriteAndPraiseArticleContract.View viewParam) {
    this.repositoryManagerProvider =
        new AppComponentRepositoryManagerProvider(appComponentParam);

    this.myFavoriteAndPraiseArticleModelProvider =
        DoubleCheck.provider(
            MyFavoriteAndPraiseArticleModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);

    this.provideArticleListProvider = DoubleCheck.provider(MyFavoriteAndPraiseArticleProvidesModule_ProvideArticleListFactory.create(myFavoriteAndPraiseArticleProvidesModuleParam));

    this.provideMyFavoriteAndPraiseArticleAdapterProvider = DoubleCheck.provider(MyFavoriteAndPraiseArticleProvidesModule_ProvideMyFavoriteAndPraiseArticleAdapterFactory.create(myFavoriteAndPraiseArticleProvidesModuleParam, provideArticleListProvider));

    // The presenter provider is built last because it captures all four earlier providers. The raw
    // Provider cast is covered by the class-level rawtypes and unchecked suppression.
    this.myFavoriteAndPraiseArticlePresenterProvider =
        DoubleCheck.provider(
            MyFavoriteAndPraiseArticlePresenter_Factory.create(
                (Provider) myFavoriteAndPraiseArticleModelProvider,
                viewProvider,
                provideMyFavoriteAndPraiseArticleAdapterProvider,
                provideArticleListProvider));
  }

  @Override
  public void inject(MyFavoriteAndPraiseArticleFragment fragment) {
    injectMyFavoriteAndPraiseArticleFragment(fragment);
  }

  private MyFavoriteAndPraiseArticleFragment injectMyFavoriteAndPraiseArticleFragment(MyFavoriteAndPraiseArticleFragment instance) {
    // Getting the presenter first already creates the list and adapter through their memoized
    // providers. The next two gets therefore return those same objects rather than new ones.
    BaseFragment_MembersInjector.injectMPresenter(instance, myFavoriteAndPraiseArticlePresenterProvider.get());
    MyFavoriteAndPraiseArticleFragment_MembersInjector.injectArticleList(instance, provideArticleListProvider.get());
    MyFavoriteAndPraiseArticleFragment_MembersInjector.injectArticleAdapter(instance, provideMyFavoriteAndPraiseArticleAdapterProvider.get());
    return instance;
  }

  // Both fields stay null until their setters run, and build rejects any that is still missing.
  private static final class Builder implements MyFavoriteAndPraiseArticleComponent.Builder {
    private MyFavoriteAndPraiseArticleContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MyFavoriteAndPraiseArticleContract.View view) {
      // Preconditions.checkNotNull throws NullPointerException right away, so a null view fails
      // here instead of later in build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
       this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyFavoriteAndPraiseArticleComponent build() {
      // checkBuilderRequirement throws IllegalStateException if view or appComponent was never
      // set.
      Preconditions.checkBuilderRequirement(view, MyFavoriteAndPraiseArticleContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build makes its own module and, through initialize, its own memoized providers, so
      // separate components do not share memoized instances.
      return new DaggerMyFavoriteAndPraiseArticleComponent(new MyFavoriteAndPraiseArticleProvidesModule(), appComponent, view);
    }
  }

  // This adapts AppComponent.repositoryManager() to a Provider. A null result raises
  // NullPointerException with the message below instead of passing null into the model.
  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
