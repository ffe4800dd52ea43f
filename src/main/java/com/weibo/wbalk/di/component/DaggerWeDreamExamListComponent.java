/*
 * Builds the objects for WeDreamExamListActivity and fills its presenter, adapter and exam list
 * fields. The Builder takes an AppComponent and a view. initialize chains the providers so that
 * the model depends on the repository manager, the adapter depends on the exam list, and the
 * presenter depends on the model, view, adapter and list. Every provider except the view and
 * repository-manager providers caches its first result. As a result, one list object is shared by
 * the adapter, the presenter and the activity for this component's lifetime.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.WeDreamExamListProvidesModule;
import com.weibo.wbalk.di.module.WeDreamExamListProvidesModule_ProvideWeDreamExamAdapterFactory;
import com.weibo.wbalk.di.module.WeDreamExamListProvidesModule_ProvideWeDreamExamListFactory;
import com.weibo.wbalk.mvp.contract.WeDreamExamListContract;
import com.weibo.wbalk.mvp.model.WeDreamExamListModel;
import com.weibo.wbalk.mvp.model.WeDreamExamListModel_Factory;
import com.weibo.wbalk.mvp.model.entity.WeDreamExam;
import com.weibo.wbalk.mvp.presenter.WeDreamExamListPresenter;
import com.weibo.wbalk.mvp.presenter.WeDreamExamListPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.WeDreamExamListActivity;
import com.weibo.wbalk.mvp.ui.activity.WeDreamExamListActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.adapter.WeDreamExamAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWeDreamExamListComponent implements WeDreamExamListComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<WeDreamExamListModel> weDreamExamListModelProvider;

  private Provider<WeDreamExamListContract.View> viewProvider;

  private Provider<List<WeDreamExam>> provideWeDreamExamListProvider;

  private Provider<WeDreamExamAdapter> provideWeDreamExamAdapterProvider;

  private Provider<WeDreamExamListPresenter> weDreamExamListPresenterProvider;

  private DaggerWeDreamExamListComponent(
      WeDreamExamListProvidesModule weDreamExamListProvidesModuleParam,
      AppComponent appComponentParam,
      WeDreamExamListContract.View viewParam) {
    initialize(weDreamExamListProvidesModuleParam, appComponentParam, viewParam);
  }

  public static WeDreamExamListComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final WeDreamExamListProvidesModule weDreamExamListProvidesModuleParam,
      final AppComponent appComponentParam,
      final WeDreamExamListContract.View viewParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // Cached: the model is created from the repository manager on the first get() and reused
    // afterwards.
    this.weDreamExamListModelProvider =
        DoubleCheck.provider(
            WeDreamExamListModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // Because this provider caches, every consumer receives the same List instance, so additions
    // made by one are seen by the others.
    this.provideWeDreamExamListProvider =
        DoubleCheck.provider(
            WeDreamExamListProvidesModule_ProvideWeDreamExamListFactory.create(
                weDreamExamListProvidesModuleParam));
    // Takes the list provider, which therefore has to be assigned first; the adapter is built
    // around that same cached list.
    this.provideWeDreamExamAdapterProvider =
        DoubleCheck.provider(
            WeDreamExamListProvidesModule_ProvideWeDreamExamAdapterFactory.create(
                weDreamExamListProvidesModuleParam, provideWeDreamExamListProvider));
    // The raw cast drops the model provider's generic type; the warning is suppressed at class
    // level.
    this.weDreamExamListPresenterProvider =
        DoubleCheck.provider(
            WeDreamExamListPresenter_Factory.create(
                (Provider) weDreamExamListModelProvider,
                viewProvider,
                provideWeDreamExamAdapterProvider,
                provideWeDreamExamListProvider));
  }

  @Override
  public void inject(WeDreamExamListActivity fragment) {
    injectWeDreamExamListActivity(fragment);
  }

  private WeDreamExamListActivity injectWeDreamExamListActivity(WeDreamExamListActivity instance) {
    // Getting the presenter first also builds the list and adapter it depends on. The next two
    // get() calls then return those cached objects rather than new ones.
    BaseActivity_MembersInjector.injectMPresenter(instance, weDreamExamListPresenterProvider.get());
    WeDreamExamListActivity_MembersInjector.injectWeDreamExamListAdapter(
        instance, provideWeDreamExamAdapterProvider.get());
    WeDreamExamListActivity_MembersInjector.injectWeDreamExamList(
        instance, provideWeDreamExamListProvider.get());
    return instance;
  }

  private static final class Builder implements WeDreamExamListComponent.Builder {
    private AppComponent appComponent;

    private WeDreamExamListContract.View view;

    @Override
    public WeDreamExamListComponent build() {
      // View is checked before appComponent, and a missing one throws IllegalStateException. A
      // fresh module is created for each build, so each component has its own list and adapter.
      Preconditions.checkBuilderRequirement(view, WeDreamExamListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWeDreamExamListComponent(
          new WeDreamExamListProvidesModule(), appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here with NullPointerException instead of being deferred to build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(WeDreamExamListContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  // Uncached bridge: each get() asks the AppComponent for its repository manager again and fails
  // on null with the message below.
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
