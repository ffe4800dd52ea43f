/*
 * Wires the purchased-courses screen into a CoursePurchasedActivity from a view and the app-wide
 * AppComponent. Unlike the course screens that take an error handler, this presenter receives only
 * the model, the view, the adapter and the course list. The list is DoubleCheck-scoped and passed
 * to both the adapter and the presenter provider, so one List object is shared by the presenter,
 * the adapter and the activity. The model, adapter and presenter are likewise created once per
 * component.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.CoursePurchasedModule_ProvideCoursePurchasedAdapterFactory;
import com.weibo.wbalk.di.module.CoursePurchasedModule_ProvideCoursePurchasedListFactory;
import com.weibo.wbalk.mvp.contract.CoursePurchasedContract;
import com.weibo.wbalk.mvp.model.CoursePurchasedModel;
import com.weibo.wbalk.mvp.model.CoursePurchasedModel_Factory;
import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.presenter.CoursePurchasedPresenter;
import com.weibo.wbalk.mvp.presenter.CoursePurchasedPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.CoursePurchasedActivity;
import com.weibo.wbalk.mvp.ui.activity.CoursePurchasedActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.adapter.CoursePurchasedAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCoursePurchasedComponent implements CoursePurchasedComponent {
  private Provider<CoursePurchasedModel> coursePurchasedModelProvider;

  private Provider<CoursePurchasedContract.View> viewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  // One list per component. The adapter displays it, and the presenter and the activity read and
  // change the same object.
  private Provider<List<Course>> provideCoursePurchasedListProvider;

  private Provider<CoursePurchasedAdapter> provideCoursePurchasedAdapterProvider;

  private Provider<CoursePurchasedPresenter> coursePurchasedPresenterProvider;

  private DaggerCoursePurchasedComponent(
      AppComponent appComponentParam, CoursePurchasedContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static CoursePurchasedComponent.Builder builder() {
    return new DaggerCoursePurchasedComponent.Builder();
  }

  private void initialize(
      final AppComponent appComponentParam, final CoursePurchasedContract.View viewParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.coursePurchasedModelProvider =
        DoubleCheck.provider(CoursePurchasedModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // Must be assigned before the adapter provider below, whose factory captures this field when
    // it is created.
    this.provideCoursePurchasedListProvider =
        DoubleCheck.provider(CoursePurchasedModule_ProvideCoursePurchasedListFactory.create());

    this.provideCoursePurchasedAdapterProvider =
        DoubleCheck.provider(
            CoursePurchasedModule_ProvideCoursePurchasedAdapterFactory.create(
                provideCoursePurchasedListProvider));

    // The raw cast passes the model provider to the presenter factory without matching its generic
    // argument. The adapter and list providers follow in that order, matching the factory's
    // parameter positions.
    this.coursePurchasedPresenterProvider =
        DoubleCheck.provider(
            CoursePurchasedPresenter_Factory.create(
                (Provider) coursePurchasedModelProvider,
                viewProvider,
                provideCoursePurchasedAdapterProvider,
                provideCoursePurchasedListProvider));
  }

  @Override
  public void inject(CoursePurchasedActivity activity) {
    injectCoursePurchasedActivity(activity);
  }

  private CoursePurchasedActivity injectCoursePurchasedActivity(CoursePurchasedActivity instance) {
    // Fetching the presenter first builds the model, list and adapter. The adapter and list
    // injected afterwards are therefore the same scoped instances the presenter already holds.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, coursePurchasedPresenterProvider.get());
    CoursePurchasedActivity_MembersInjector.injectCoursePurchasedAdapter(
        instance, provideCoursePurchasedAdapterProvider.get());
    CoursePurchasedActivity_MembersInjector.injectCourseList(
        instance, provideCoursePurchasedListProvider.get());
    return instance;
  }

  // Both setters reject null immediately. build throws unless view and appComponent were both
  // given, and each call returns a fresh component.
  private static final class Builder implements CoursePurchasedComponent.Builder {
    private CoursePurchasedContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(CoursePurchasedContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CoursePurchasedComponent build() {
      Preconditions.checkBuilderRequirement(view, CoursePurchasedContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCoursePurchasedComponent(appComponent, view);
    }
  }

  // The only AppComponent lookup here. It runs when the model is first needed and throws
  // NullPointerException if the repository manager is null.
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
}
