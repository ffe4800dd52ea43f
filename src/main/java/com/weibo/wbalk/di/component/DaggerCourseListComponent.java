/*
 * Wires the course list screen: a view and the app-wide AppComponent go in through the builder,
 * and a presenter, adapter and course list come out through inject into a CourseListFragment.
 * Model, list, adapter and presenter are DoubleCheck-scoped. The single course list created per
 * component is shared by the adapter, the presenter and the fragment, so they stay in step.
 * Repository manager and error handler are fetched lazily from AppComponent by the two nested
 * providers.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.CourseListModule_ProvideCourseListAdapterFactory;
import com.weibo.wbalk.di.module.CourseListModule_ProvideCourseListListFactory;
import com.weibo.wbalk.mvp.contract.CourseListContract;
import com.weibo.wbalk.mvp.model.CourseListModel;
import com.weibo.wbalk.mvp.model.CourseListModel_Factory;
import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.presenter.CourseListPresenter;
import com.weibo.wbalk.mvp.presenter.CourseListPresenter_Factory;
import com.weibo.wbalk.mvp.ui.adapter.CourseAdapter;
import com.weibo.wbalk.mvp.ui.fragment.CourseListFragment;
import com.weibo.wbalk.mvp.ui.fragment.CourseListFragment_MembersInjector;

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
public final class DaggerCourseListComponent implements CourseListComponent {
  private Provider<CourseListModel> courseListModelProvider;

  private Provider<CourseListContract.View> viewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  // Scoped per component. It wraps the same list instance that provideCourseListListProvider
  // returns.
  private Provider<CourseAdapter> provideCourseListAdapterProvider;
  private Provider<List<Course>> provideCourseListListProvider;

  private Provider<CourseListPresenter> courseListPresenterProvider;

  private DaggerCourseListComponent(
          AppComponent appComponentParam,
          CourseListContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static CourseListComponent.Builder builder() {
    return new DaggerCourseListComponent.Builder();
  }

  private void initialize(
          final AppComponent appComponentParam, final CourseListContract.View viewParam) {
    this.repositoryManagerProvider =
            new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.courseListModelProvider =
            DoubleCheck.provider(CourseListModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // Assigned before the adapter provider, because the adapter factory captures this field and
    // would otherwise hold null.
    this.provideCourseListListProvider = DoubleCheck.provider(CourseListModule_ProvideCourseListListFactory.create());

    this.provideCourseListAdapterProvider = DoubleCheck.provider(CourseListModule_ProvideCourseListAdapterFactory.create(provideCourseListListProvider));

    // Arguments are positional. Here the adapter provider comes before the list provider, so
    // swapping them would require a matching change in the presenter factory's signature.
    this.courseListPresenterProvider = DoubleCheck.provider(CourseListPresenter_Factory.create((Provider) courseListModelProvider, viewProvider, rxErrorHandlerProvider, provideCourseListAdapterProvider, provideCourseListListProvider));
  }

  @Override
  public void inject(CourseListFragment fragment) {
    injectCourseListFragment(fragment);
  }

  private CourseListFragment injectCourseListFragment(CourseListFragment instance) {
    // The presenter is fetched first. Its creation already instantiates the adapter and list, so
    // the two injections below receive those same objects rather than new ones.
    BaseFragment_MembersInjector.injectMPresenter(
        instance, courseListPresenterProvider.get());
    CourseListFragment_MembersInjector.injectCourseAdapter(
            instance, provideCourseListAdapterProvider.get());
    CourseListFragment_MembersInjector.injectCourseList(
            instance, provideCourseListListProvider.get());
    return instance;
  }

  // Setters fail fast on null. build checks that both were set and creates an independent
  // component each time.
  private static final class Builder implements CourseListComponent.Builder {
    private CourseListContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(CourseListContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CourseListComponent build() {
      Preconditions.checkBuilderRequirement(view, CourseListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCourseListComponent(appComponent, view);
    }
  }

  // get() asks AppComponent for the repository manager and throws NullPointerException if it
  // returns null. It is called when the scoped model is first created.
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

  // Supplies the error handler the same way, on the presenter's first construction.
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
