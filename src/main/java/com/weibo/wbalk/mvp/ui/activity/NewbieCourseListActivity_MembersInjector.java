/*
 * Injects NewbieCourseListActivity's presenter, its course adapter and its list of WeDreamCourse
 * entries from three Dagger providers. injectMembers sets the presenter first, through the base
 * activity's injector, then the adapter, then the list, taking one value from each provider per
 * call.
 */
package com.weibo.wbalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse;
import com.weibo.wbalk.mvp.presenter.NewbieCourseListPresenter;
import com.weibo.wbalk.mvp.ui.adapter.NewbieCourseAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class NewbieCourseListActivity_MembersInjector implements MembersInjector<NewbieCourseListActivity> {
  private final Provider<NewbieCourseListPresenter> mPresenterProvider;

  private final Provider<NewbieCourseAdapter> courseAdapterProvider;

  private final Provider<List<WeDreamCourse>> courseListProvider;

  public NewbieCourseListActivity_MembersInjector(
      Provider<NewbieCourseListPresenter> mPresenterProvider,
      Provider<NewbieCourseAdapter> courseAdapterProvider,
      Provider<List<WeDreamCourse>> courseListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.courseAdapterProvider = courseAdapterProvider;
    this.courseListProvider = courseListProvider;
  }

  /**
   * Static factory that takes the same three providers as the constructor.
   */
  public static MembersInjector<NewbieCourseListActivity> create(
      Provider<NewbieCourseListPresenter> mPresenterProvider,
      Provider<NewbieCourseAdapter> courseAdapterProvider,
      Provider<List<WeDreamCourse>> courseListProvider) {
    return new NewbieCourseListActivity_MembersInjector(mPresenterProvider, courseAdapterProvider, courseListProvider);
  }

  /**
   * The presenter goes in through the shared base injector because that field belongs to
   * BaseActivity.
   */
  @Override
  public void injectMembers(NewbieCourseListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCourseAdapter(instance, courseAdapterProvider.get());
    injectCourseList(instance, courseListProvider.get());
  }

  /**
   * Direct field write, so courseAdapter must not be private in the activity.
   */
  public static void injectCourseAdapter(
      NewbieCourseListActivity instance, NewbieCourseAdapter courseAdapter) {
    instance.courseAdapter = courseAdapter;
  }

  /**
   * Assigns the provided list reference without copying it.
   */
  public static void injectCourseList(
      NewbieCourseListActivity instance, List<WeDreamCourse> courseList) {
    instance.courseList = courseList;
  }
}
