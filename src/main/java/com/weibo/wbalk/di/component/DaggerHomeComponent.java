/*
 * Builds the home fragment's dependencies from an app-wide component and a view, then injects a
 * presenter and a case list into that fragment. The Builder collects the view and the app
 * component, the constructor wires the providers through initialize, and inject hands the cached
 * objects to the fragment. Because each scoped provider keeps its first result, the presenter and
 * the fragment receive one and the same list object.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.HomeModule_ProvideCaseListFactory;
import com.weibo.wbalk.mvp.contract.HomeContract;
import com.weibo.wbalk.mvp.model.HomeModel;
import com.weibo.wbalk.mvp.model.HomeModel_Factory;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.presenter.HomePresenter;
import com.weibo.wbalk.mvp.presenter.HomePresenter_Factory;
import com.weibo.wbalk.mvp.ui.fragment.HomeFragment;
import com.weibo.wbalk.mvp.ui.fragment.HomeFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHomeComponent implements HomeComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<HomeModel> homeModelProvider;

  private Provider<HomeContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  // One list instance per component, given both to the presenter's factory and to the fragment's
  // field.
  private Provider<List<CaseItemInfo>> provideCaseListProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private DaggerHomeComponent(Builder builder) {

    initialize(builder);

  }

  public static HomeComponent.Builder builder() {
    return new Builder();
  }


  // Providers are assigned in dependency order: each factory captures the provider fields it is
  // given at creation time, so moving a line above one it depends on would hand it a null
  // provider.
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(builder.appComponent);

    // DoubleCheck keeps the first model built, so the repository manager is fetched from the app
    // component only once, when the model is first created.
    this.homeModelProvider = DoubleCheck.provider(HomeModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(builder.view);

    this.rxErrorHandlerProvider = new AppComponentRxErrorHandlerProvider(builder.appComponent);

    // This factory takes no module instance, so the builder needs no module field for the case
    // list.
    this.provideCaseListProvider = DoubleCheck.provider(HomeModule_ProvideCaseListFactory.create());

    // The raw Provider cast lets the model provider be passed whatever generic type the factory
    // declares for it; the class-level unchecked and rawtypes suppressions cover it.
    this.homePresenterProvider = DoubleCheck.provider(HomePresenter_Factory.create((Provider) homeModelProvider, viewProvider, rxErrorHandlerProvider, provideCaseListProvider));
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }


  // Both providers are cached, so a second inject call on the same component gives that fragment
  // the same presenter and list as the first.
  private HomeFragment injectHomeFragment(HomeFragment homeFragment) {
    BaseFragment_MembersInjector.injectMPresenter(homeFragment, homePresenterProvider.get());
    HomeFragment_MembersInjector.injectCaseList(homeFragment, provideCaseListProvider.get());
    return homeFragment;
  }

  private static final class Builder implements HomeComponent.Builder {
    private HomeContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(HomeContract.View view) {
      // A null view fails here at once with a NullPointerException, before build is reached.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HomeComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the type when its setter was
      // never called, so no provider is wired with a missing input.
      Preconditions.checkBuilderRequirement(view, HomeContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeComponent(this);
    }
  }

  // Asks the app component for the repository manager on every get without caching; caching comes
  // only from the DoubleCheck wrapper around the model that uses it.
  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the app component becomes a NullPointerException with this message instead of
      // reaching the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
