/*
 * Builds CoursePurchasedPresenter instances for dependency injection. Each get() pulls a model and
 * a view from their providers and constructs the presenter. It then sets the presenter's adapter
 * and course-list fields through CoursePurchasedPresenter_MembersInjector. Because constructor
 * arguments are filled first and fields second, both fields are still null while the constructor
 * runs.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.CoursePurchasedContract;
import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.ui.adapter.CoursePurchasedAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class CoursePurchasedPresenter_Factory
    implements Factory<CoursePurchasedPresenter> {
  /**
   * Providers are stored rather than their values, so each get() asks them again, and what it
   * receives depends on each provider's own scoping.
   */
  private final Provider<CoursePurchasedContract.Model> modelProvider;

  private final Provider<CoursePurchasedContract.View> rootViewProvider;

  private final Provider<CoursePurchasedAdapter> coursePurchasedAdapterProvider;

  private final Provider<List<Course>> courseListProvider;

  public CoursePurchasedPresenter_Factory(
      Provider<CoursePurchasedContract.Model> modelProvider,
      Provider<CoursePurchasedContract.View> rootViewProvider,
      Provider<CoursePurchasedAdapter> coursePurchasedAdapterProvider,
      Provider<List<Course>> courseListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.coursePurchasedAdapterProvider = coursePurchasedAdapterProvider;
    this.courseListProvider = courseListProvider;
  }

  @Override
  public CoursePurchasedPresenter get() {
    // Every call builds a separate presenter, then fills the adapter field before the list field.
    CoursePurchasedPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    CoursePurchasedPresenter_MembersInjector.injectCoursePurchasedAdapter(
        instance, coursePurchasedAdapterProvider.get());
    CoursePurchasedPresenter_MembersInjector.injectCourseList(
        instance, courseListProvider.get());
    return instance;
  }

  /**
   * Static counterpart to the constructor, taking the same four providers in the same order.
   */
  public static CoursePurchasedPresenter_Factory create(
      Provider<CoursePurchasedContract.Model> modelProvider,
      Provider<CoursePurchasedContract.View> rootViewProvider,
      Provider<CoursePurchasedAdapter> coursePurchasedAdapterProvider,
      Provider<List<Course>> courseListProvider) {
    return new CoursePurchasedPresenter_Factory(
        modelProvider, rootViewProvider, coursePurchasedAdapterProvider, courseListProvider);
  }

  /**
   * Runs only the constructor, so a presenter made here has no adapter or list until the members
   * injector runs.
   */
  public static CoursePurchasedPresenter newInstance(CoursePurchasedContract.Model model, CoursePurchasedContract.View rootView) {
    return new CoursePurchasedPresenter(model, rootView);
  }
}
