/*
 * Wires the newbie course list screen. A builder collects the view and the application-wide
 * AppComponent, then builds a component whose initialize step chains providers: repository manager
 * to model, course list to adapter, and all of these to the presenter. inject pulls the presenter,
 * adapter and list and sets them on the activity. Every provider except the view and the two
 * AppComponent bridges is wrapped in DoubleCheck. So one component hands out a single model, list,
 * adapter and presenter, and a component built for another activity gets fresh ones.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.NewbieCourseListProvidesModule;
import com.weibo.wbalk.di.module.NewbieCourseListProvidesModule_ProvideNewbieCourseAdapterFactory;
import com.weibo.wbalk.di.module.NewbieCourseListProvidesModule_ProvideNewbieCourseListFactory;
import com.weibo.wbalk.mvp.contract.NewbieCourseListContract;
import com.weibo.wbalk.mvp.model.NewbieCourseListModel;
import com.weibo.wbalk.mvp.model.NewbieCourseListModel_Factory;
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse;
import com.weibo.wbalk.mvp.presenter.NewbieCourseListPresenter;
import com.weibo.wbalk.mvp.presenter.NewbieCourseListPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.NewbieCourseListActivity;
import com.weibo.wbalk.mvp.ui.activity.NewbieCourseListActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.adapter.NewbieCourseAdapter;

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
public final class DaggerNewbieCourseListComponent implements NewbieCourseListComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<NewbieCourseListModel> newbieCourseListModelProvider;

  private Provider<NewbieCourseListContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<NewbieCourseAdapter> provideNewbieCourseAdapterProvider;

  // The adapter factory, the presenter factory and the activity injection all read this provider.
  // Because it is cached, all three hold the very same list object.
  private Provider<List<WeDreamCourse>> provideNewbieCourseListProvider;

  private Provider<NewbieCourseListPresenter> newbieCourseListPresenterProvider;

  // Private, so the only way in is build(), which has already rejected a missing view or
  // AppComponent. Every provider field is filled here before any inject call can run.
  private DaggerNewbieCourseListComponent(
      NewbieCourseListProvidesModule newbieCourseListProvidesModuleParam,
      AppComponent appComponentParam,
      NewbieCourseListContract.View viewParam) {

    initialize(newbieCourseListProvidesModuleParam, appComponentParam, viewParam);
  }

  public static NewbieCourseListComponent.Builder builder() {
    return new DaggerNewbieCourseListComponent.Builder();
  }

  // Assignments follow dependency order. Each factory receives the current value of the fields
  // passed to it, so a provider created before its inputs would capture null.
  private void initialize(
      final NewbieCourseListProvidesModule newbieCourseListProvidesModuleParam,
      final AppComponent appComponentParam,
      final NewbieCourseListContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam);

    // DoubleCheck makes the model lazy and memoised. The repository manager is first fetched from
    // AppComponent when the model is first needed, and later requests return that same model.
    this.newbieCourseListModelProvider =
        DoubleCheck.provider(
            NewbieCourseListModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);

    // The list provider is assigned inside the adapter factory's argument, so it exists before the
    // adapter factory and the presenter factory below receive it. Both wrap the same cached
    // provider, which yields one list per component.
    this.provideNewbieCourseAdapterProvider =
        DoubleCheck.provider(
            NewbieCourseListProvidesModule_ProvideNewbieCourseAdapterFactory.create(
                newbieCourseListProvidesModuleParam,
                provideNewbieCourseListProvider =
                    DoubleCheck.provider(
                        NewbieCourseListProvidesModule_ProvideNewbieCourseListFactory.create(
                            newbieCourseListProvidesModuleParam))));

    // The raw Provider cast passes the concrete model provider where the presenter factory
    // declares another Provider type; the class-level suppression covers the unchecked warning.
    // The presenter gets the same adapter and list providers the activity is injected from.
    this.newbieCourseListPresenterProvider =
        DoubleCheck.provider(
            NewbieCourseListPresenter_Factory.create(
                (Provider) newbieCourseListModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                provideNewbieCourseAdapterProvider,
                provideNewbieCourseListProvider));
  }

  @Override
  public void inject(NewbieCourseListActivity activity) {
    injectNewbieCourseListActivity(activity);
  }

  // The presenter is fetched first, and creating it pulls the cached adapter and list. The next
  // two get calls therefore return those same instances, not new ones. Injecting twice from one
  // component sets the same three objects again.
  private NewbieCourseListActivity injectNewbieCourseListActivity(
      NewbieCourseListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, newbieCourseListPresenterProvider.get());
    NewbieCourseListActivity_MembersInjector.injectCourseAdapter(
        instance, provideNewbieCourseAdapterProvider.get());
    NewbieCourseListActivity_MembersInjector.injectCourseList(
        instance, provideNewbieCourseListProvider.get());
    return instance;
  }

  // Holds the two required inputs. The provides module has no setter and is created fresh in
  // build().
  private static final class Builder implements NewbieCourseListComponent.Builder {
    private NewbieCourseListContract.View view;

    private AppComponent appComponent;

    @Override
    public DaggerNewbieCourseListComponent.Builder view(NewbieCourseListContract.View view) {
      // Rejects null at once with a NullPointerException instead of deferring the failure to
      // build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerNewbieCourseListComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public NewbieCourseListComponent build() {
      // Throws IllegalStateException naming the missing type if view(...) or appComponent(...) was
      // never called.
      Preconditions.checkBuilderRequirement(view, NewbieCourseListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNewbieCourseListComponent(
          new NewbieCourseListProvidesModule(), appComponent, view);
    }
  }

  // Bridges AppComponent's repository manager into a Provider. It caches nothing and asks
  // AppComponent on every get, leaving reuse to the DoubleCheck model provider that wraps it.
  private static class AppComponentRepositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent fails here with a NullPointerException carrying this message, not
      // later inside the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // The error handler bridge is not wrapped in DoubleCheck. Because the presenter provider is
  // cached, it is still asked only once per component.
  private static class AppComponentRxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
