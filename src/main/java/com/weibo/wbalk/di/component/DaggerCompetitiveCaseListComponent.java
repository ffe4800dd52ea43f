/*
 * Wires the competitive case list screen: the builder collects the screen's view and the app-wide
 * AppComponent, initialize turns them into a chain of providers, and inject hands the results to a
 * CompetitiveCaseListFragment. Model, case list, adapter and presenter are each wrapped in
 * DoubleCheck, so one component instance creates each at most once and shares it. Because the same
 * list provider feeds the adapter, the presenter and the fragment, all three hold one List object.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.CompetitiveCaseListModule_ProvideCaseAdapterFactory;
import com.weibo.wbalk.di.module.CompetitiveCaseListModule_ProvideCaseListFactory;
import com.weibo.wbalk.mvp.contract.CompetitiveCaseListContract;
import com.weibo.wbalk.mvp.model.CompetitiveCaseListModel;
import com.weibo.wbalk.mvp.model.CompetitiveCaseListModel_Factory;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.presenter.CompetitiveCaseListPresenter;
import com.weibo.wbalk.mvp.presenter.CompetitiveCaseListPresenter_Factory;
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter;
import com.weibo.wbalk.mvp.ui.fragment.CompetitiveCaseListFragment;
import com.weibo.wbalk.mvp.ui.fragment.CompetitiveCaseListFragment_MembersInjector;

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
public final class DaggerCompetitiveCaseListComponent implements CompetitiveCaseListComponent {
  private Provider<CompetitiveCaseListModel> competitiveCaseListModelProvider;

  private Provider<CompetitiveCaseListContract.View> viewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<List<CaseItemInfo>> provideCaseListProvider;

  private Provider<CaseAdapter> provideCaseAdapterProvider;

  private Provider<CompetitiveCaseListPresenter> competitiveCaseListPresenterProvider;

  // Kept after construction because inject reads the image loader from it directly on every call
  // instead of through a provider.
  private final AppComponent appComponent;

  private DaggerCompetitiveCaseListComponent(
      AppComponent appComponentParam,
      CompetitiveCaseListContract.View viewParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam, viewParam);
  }

  public static CompetitiveCaseListComponent.Builder builder() {
    return new DaggerCompetitiveCaseListComponent.Builder();
  }

  private void initialize(
      final AppComponent appComponentParam, final CompetitiveCaseListContract.View viewParam) {
    // Providers are built bottom-up. Each factory captures the provider fields it is given at this
    // moment, so a field must be assigned before any line that passes it on; otherwise the factory
    // would hold null and fail on its first get().
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.competitiveCaseListModelProvider =
        DoubleCheck.provider(CompetitiveCaseListModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // This one list instance per component reaches the adapter, the presenter and the fragment, so
    // a change made through any of them is seen by the others.
    this.provideCaseListProvider = DoubleCheck.provider(CompetitiveCaseListModule_ProvideCaseListFactory.create());

    this.provideCaseAdapterProvider = DoubleCheck.provider(CompetitiveCaseListModule_ProvideCaseAdapterFactory.create(provideCaseListProvider));

    // The raw (Provider) cast passes the model provider without matching its generic argument to
    // the factory's parameter type. The class-level unchecked/rawtypes suppression covers this
    // cast.
    this.competitiveCaseListPresenterProvider = DoubleCheck.provider(CompetitiveCaseListPresenter_Factory.create((Provider) competitiveCaseListModelProvider, viewProvider, rxErrorHandlerProvider, provideCaseListProvider, provideCaseAdapterProvider));
  }

  @Override
  public void inject(CompetitiveCaseListFragment fragment) {
    injectCompetitiveCaseListFragment(fragment);
  }

  private CompetitiveCaseListFragment injectCompetitiveCaseListFragment(
      CompetitiveCaseListFragment instance) {
    // The presenter is fetched first. Building it resolves the model, list and adapter, so the
    // adapter and list injected next are the same objects the presenter holds. A second inject on
    // this component reuses all of them.
    BaseFragment_MembersInjector.injectMPresenter(
        instance, competitiveCaseListPresenterProvider.get());
    CompetitiveCaseListFragment_MembersInjector.injectCaseAdapter(
        instance, provideCaseAdapterProvider.get());
    CompetitiveCaseListFragment_MembersInjector.injectCaseList(
        instance, provideCaseListProvider.get());
    // The image loader is requested from AppComponent on each call, and a null answer throws
    // NullPointerException with this message.
    CompetitiveCaseListFragment_MembersInjector.injectMImageLoader(
        instance,
        Preconditions.checkNotNull(
            appComponent.imageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Each setter rejects null at once. build fails unless both were set, and every build call
  // yields a separate component with its own single instances.
  private static final class Builder implements CompetitiveCaseListComponent.Builder {
    private CompetitiveCaseListContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(CompetitiveCaseListContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CompetitiveCaseListComponent build() {
      Preconditions.checkBuilderRequirement(view, CompetitiveCaseListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCompetitiveCaseListComponent(appComponent, view);
    }
  }

  // Defers the AppComponent lookup to get(), so the repository manager is requested only when the
  // model is first created. A null result throws NullPointerException.
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
