/*
 * Wires the newbie topic screen. The builder's view and AppComponent become providers.
 * AppComponent's repository manager feeds a cached model, a cached task list feeds a cached task
 * adapter, and model, view, error handler, adapter and list together feed a cached presenter.
 * inject then sets the presenter, adapter and list on the activity. All of these come from
 * memoised providers, so one component yields a single instance of each, and the activity and
 * presenter end up sharing the same adapter and task list.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.NewbieTopicProvidesModule;
import com.weibo.wbalk.di.module.NewbieTopicProvidesModule_ProvideNewBieTaskAdapterFactory;
import com.weibo.wbalk.di.module.NewbieTopicProvidesModule_ProvideNewbieTaskListFactory;
import com.weibo.wbalk.mvp.contract.NewbieTopicContract;
import com.weibo.wbalk.mvp.model.NewbieTopicModel;
import com.weibo.wbalk.mvp.model.NewbieTopicModel_Factory;
import com.weibo.wbalk.mvp.model.entity.NewBieTask;
import com.weibo.wbalk.mvp.presenter.NewbieTopicPresenter;
import com.weibo.wbalk.mvp.presenter.NewbieTopicPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.NewbieTopicActivity;
import com.weibo.wbalk.mvp.ui.activity.NewbieTopicActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.adapter.NewBieTaskAdapter;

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
public final class DaggerNewbieTopicComponent implements NewbieTopicComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<NewbieTopicModel> newbieTopicModelProvider;

  private Provider<NewbieTopicContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<NewBieTaskAdapter> provideNewBieTaskAdapterProvider;

  // Read by the adapter factory, the presenter factory and injectNewbieTopicActivity. Its caching
  // is what lets all three share one task list.
  private Provider<List<NewBieTask>> provideNewbieTaskListProvider;

  private Provider<NewbieTopicPresenter> newbieTopicPresenterProvider;

  // Reached only from build(), after both required inputs have been checked. It runs initialize
  // before the component is returned, so inject never sees unset providers.
  private DaggerNewbieTopicComponent(
      NewbieTopicProvidesModule newbieTopicProvidesModuleParam,
      AppComponent appComponentParam,
      NewbieTopicContract.View viewParam) {

    initialize(newbieTopicProvidesModuleParam, appComponentParam, viewParam);
  }

  public static NewbieTopicComponent.Builder builder() {
    return new DaggerNewbieTopicComponent.Builder();
  }

  // Each provider is created after the providers it is handed. The factories capture field values
  // at call time, so reordering these steps could pass null into a factory.
  private void initialize(
      final NewbieTopicProvidesModule newbieTopicProvidesModuleParam,
      final AppComponent appComponentParam,
      final NewbieTopicContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam);

    this.newbieTopicModelProvider =
        DoubleCheck.provider(NewbieTopicModel_Factory.create(repositoryManagerProvider));

    // InstanceFactory returns the exact view given to the builder on every get. It needs no
    // caching because the instance already exists.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);

    // The inline assignment creates the cached task list provider and passes it to the adapter
    // factory in one expression. The field is therefore set before the presenter factory below
    // reads it, and adapter and presenter draw from one list.
    this.provideNewBieTaskAdapterProvider =
        DoubleCheck.provider(
            NewbieTopicProvidesModule_ProvideNewBieTaskAdapterFactory.create(
                newbieTopicProvidesModuleParam,
                provideNewbieTaskListProvider =
                    DoubleCheck.provider(
                        NewbieTopicProvidesModule_ProvideNewbieTaskListFactory.create(
                            newbieTopicProvidesModuleParam))));

    // The raw cast lets the concrete model provider stand where the presenter factory expects a
    // different Provider type. Being cached, the presenter is built once from the same adapter and
    // list the activity receives.
    this.newbieTopicPresenterProvider =
        DoubleCheck.provider(
            NewbieTopicPresenter_Factory.create(
                (Provider) newbieTopicModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                provideNewBieTaskAdapterProvider,
                provideNewbieTaskListProvider));
  }

  @Override
  public void inject(NewbieTopicActivity activity) {
    injectNewbieTopicActivity(activity);
  }

  // Fetching the presenter first creates the adapter and list through their cached providers. The
  // next two calls hand the activity those same objects, keeping its fields and the presenter's in
  // step.
  private NewbieTopicActivity injectNewbieTopicActivity(NewbieTopicActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, newbieTopicPresenterProvider.get());
    NewbieTopicActivity_MembersInjector.injectTaskAdapter(
        instance, provideNewBieTaskAdapterProvider.get());
    NewbieTopicActivity_MembersInjector.injectTaskList(
        instance, provideNewbieTaskListProvider.get());
    return instance;
  }

  // Only the view and AppComponent are settable; build() supplies a new NewbieTopicProvidesModule
  // itself.
  private static final class Builder implements NewbieTopicComponent.Builder {
    private NewbieTopicContract.View view;

    private AppComponent appComponent;

    @Override
    public DaggerNewbieTopicComponent.Builder view(NewbieTopicContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerNewbieTopicComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public NewbieTopicComponent build() {
      // If either setter was skipped, this fails with IllegalStateException before any component
      // is made.
      Preconditions.checkBuilderRequirement(view, NewbieTopicContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNewbieTopicComponent(
          new NewbieTopicProvidesModule(), appComponent, view);
    }
  }

  // Turns AppComponent's repositoryManager() into a Provider and calls it afresh on every get. The
  // cached model provider above limits how often that happens.
  private static class AppComponentRepositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager is turned into an immediate NullPointerException with this
      // message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same bridge shape for the error handler, read by the presenter factory when the presenter is
  // first built.
  private static class AppComponentRxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandler(AppComponent appComponent) {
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
