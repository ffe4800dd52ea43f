/*
 * Wires MyDownloadArticleFragment to its presenter, article adapter and article list. The builder
 * collects a view and the app-level component, initialize chains them into providers, and inject
 * hands the fragment its three objects. The model, list, adapter and presenter are each cached per
 * component instance, so the fragment, adapter and presenter all hold one shared list object.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.MyDownloadArticleProvidesModule;
import com.weibo.wbalk.di.module.MyDownloadArticleProvidesModule_ProvideArticleListFactory;
import com.weibo.wbalk.di.module.MyDownloadArticleProvidesModule_ProvideMyDownloadArticleAdapterFactory;
import com.weibo.wbalk.mvp.contract.MyDownloadArticleContract;
import com.weibo.wbalk.mvp.model.MyDownloadArticleModel;
import com.weibo.wbalk.mvp.model.MyDownloadArticleModel_Factory;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.presenter.MyDownloadArticlePresenter;
import com.weibo.wbalk.mvp.presenter.MyDownloadArticlePresenter_Factory;
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter;
import com.weibo.wbalk.mvp.ui.fragment.MyDownloadArticleFragment;
import com.weibo.wbalk.mvp.ui.fragment.MyDownloadArticleFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyDownloadArticleComponent implements MyDownloadArticleComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MyDownloadArticleModel> myDownloadArticleModelProvider;

  private Provider<com.weibo.wbalk.mvp.contract.MyDownloadArticleContract.View> viewProvider;

  // Cached once per component; the adapter, presenter and fragment all receive this same list
  // instance.
  private Provider<List<CaseArticle>> provideArticleListProvider;

  private Provider<ArticleListAdapter> provideMyDownloadArticleAdapterProvider;

  private Provider<MyDownloadArticlePresenter> myDownloadArticlePresenterProvider;

  // Private, so instances come only from builder().build(), which has already rejected missing
  // inputs.
  private DaggerMyDownloadArticleComponent(MyDownloadArticleProvidesModule myDownloadArticleProvidesModuleParam, AppComponent appComponentParam, MyDownloadArticleContract.View viewParam) {
    initialize(myDownloadArticleProvidesModuleParam, appComponentParam, viewParam);
  }

  public static MyDownloadArticleComponent.Builder builder() {
    return new Builder();
  }

  // Order matters: each provider is built from ones assigned above it, so the list provider must
  // exist before the adapter's, and both before the presenter's.
  private void initialize(final MyDownloadArticleProvidesModule myDownloadArticleProvidesModuleParam, final AppComponent appComponentParam, final MyDownloadArticleContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // DoubleCheck memoizes the first get(), so the repository manager is fetched once, when the
    // model is first built.
    this.myDownloadArticleModelProvider = DoubleCheck.provider(MyDownloadArticleModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.provideArticleListProvider = DoubleCheck.provider(MyDownloadArticleProvidesModule_ProvideArticleListFactory.create(myDownloadArticleProvidesModuleParam));
    // Passing the cached list provider, not a bare factory, makes the adapter wrap the very list
    // the fragment later gets.
    this.provideMyDownloadArticleAdapterProvider = DoubleCheck.provider(MyDownloadArticleProvidesModule_ProvideMyDownloadArticleAdapterFactory.create(myDownloadArticleProvidesModuleParam, provideArticleListProvider));
    // The raw cast lets the model provider fit the presenter factory's parameter, relying on the
    // class-level warning suppression.
    this.myDownloadArticlePresenterProvider = DoubleCheck.provider(MyDownloadArticlePresenter_Factory.create((Provider) myDownloadArticleModelProvider, viewProvider, provideMyDownloadArticleAdapterProvider, provideArticleListProvider));
  }

  @Override
  public void inject(MyDownloadArticleFragment fragmentParam) {
    injectMyDownloadArticleFragment(fragmentParam);
  }

  // Getting the presenter first also builds the adapter and list it needs, so the next two calls
  // return those cached objects; a second fragment injected by this component would share all
  // three.
  private MyDownloadArticleFragment injectMyDownloadArticleFragment(MyDownloadArticleFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, myDownloadArticlePresenterProvider.get());
    MyDownloadArticleFragment_MembersInjector.injectArticleAdapter(instance, provideMyDownloadArticleAdapterProvider.get());
    MyDownloadArticleFragment_MembersInjector.injectArticleList(instance, provideArticleListProvider.get());
    return instance;
  }

  private static final class Builder implements MyDownloadArticleComponent.Builder {
    private MyDownloadArticleContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MyDownloadArticleContract.View viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Fails if view or appComponent was never set; the module is made here because the builder
     * accepts none.
     */
    @Override
    public MyDownloadArticleComponent build() {
      Preconditions.checkBuilderRequirement(view, MyDownloadArticleContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyDownloadArticleComponent(new MyDownloadArticleProvidesModule(), appComponent, view);
    }
  }

  // Adapts the app component's repositoryManager() to a Provider; it caches nothing and calls
  // through on every get().
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager fails here with a NullPointerException instead of later inside
      // the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
