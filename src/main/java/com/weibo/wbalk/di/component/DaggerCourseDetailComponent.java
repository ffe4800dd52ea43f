/*
 * Builds the course detail screen's presenter from a view and the app-wide AppComponent and
 * injects it into a CourseDetailActivity. The builder validates both inputs. initialize chains a
 * repository-backed model and the error handler into a DoubleCheck-scoped presenter, so all inject
 * calls on one component share one presenter and one model.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.CourseDetailContract;
import com.weibo.wbalk.mvp.model.CourseDetailModel;
import com.weibo.wbalk.mvp.model.CourseDetailModel_Factory;
import com.weibo.wbalk.mvp.presenter.CourseDetailPresenter;
import com.weibo.wbalk.mvp.presenter.CourseDetailPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.CourseDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCourseDetailComponent implements CourseDetailComponent {
  private Provider<CourseDetailModel> courseDetailModelProvider;

  private Provider<CourseDetailContract.View> viewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<CourseDetailPresenter> courseDetailPresenterProvider;

  // No AppComponent field is kept, because everything this component takes from AppComponent is
  // reached through the providers built in initialize.
  private DaggerCourseDetailComponent(
      AppComponent appComponentParam, CourseDetailContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static CourseDetailComponent.Builder builder() {
    return new DaggerCourseDetailComponent.Builder();
  }

  private void initialize(
      final AppComponent appComponentParam, final CourseDetailContract.View viewParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // The model is scoped to this component. Its factory captures repositoryManagerProvider, so
    // that provider must be assigned first.
    this.courseDetailModelProvider =
        DoubleCheck.provider(CourseDetailModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // The raw cast lets the model provider be passed without matching generic arguments. The
    // factory's parameter order decides which provider feeds which presenter argument.
    this.courseDetailPresenterProvider = DoubleCheck.provider(CourseDetailPresenter_Factory.create((Provider) courseDetailModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(CourseDetailActivity activity) {
    injectCourseDetailActivity(activity);
  }

  private CourseDetailActivity injectCourseDetailActivity(CourseDetailActivity instance) {
    // Only the presenter is injected. Calling get() here is what first creates the model and asks
    // AppComponent for the repository manager and error handler.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, courseDetailPresenterProvider.get());
    return instance;
  }

  // A setter given null throws immediately. build throws unless both view and appComponent were
  // supplied.
  private static final class Builder implements CourseDetailComponent.Builder {
    private CourseDetailContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(CourseDetailContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CourseDetailComponent build() {
      Preconditions.checkBuilderRequirement(view, CourseDetailContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCourseDetailComponent(appComponent, view);
    }
  }

  // Each get() asks AppComponent again. Since the model is scoped, this normally happens once per
  // component.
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

  // Same pattern for the error handler, read when the presenter is first built.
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
