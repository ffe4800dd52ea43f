/*
 * Fills a CourseListFragment with its presenter, adapter and course list from three providers.
 * injectMembers calls get() once on each provider, sets the presenter through the base fragment's
 * injector, then sets the adapter, then the list. The two static helpers each assign one
 * package-visible field and can be used alone, and create does the same as the constructor.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.presenter.CourseListPresenter;
import com.weibo.wbalk.mvp.ui.adapter.CourseAdapter;
import dagger.MembersInjector;
import java.util.List;
import javax.inject.Provider;

public final class CourseListFragment_MembersInjector implements MembersInjector<CourseListFragment> {
  private final Provider<CourseListPresenter> mPresenterProvider;

  private final Provider<CourseAdapter> courseAdapterProvider;

  private final Provider<List<Course>> courseListProvider;

  public CourseListFragment_MembersInjector(Provider<CourseListPresenter> mPresenterProvider, Provider<CourseAdapter> courseAdapterProvider, Provider<List<Course>> courseListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.courseAdapterProvider = courseAdapterProvider;
    this.courseListProvider = courseListProvider;
  }

  public static MembersInjector<CourseListFragment> create(Provider<CourseListPresenter> mPresenterProvider, Provider<CourseAdapter> courseAdapterProvider, Provider<List<Course>> courseListProvider) {
    return new CourseListFragment_MembersInjector(mPresenterProvider, courseAdapterProvider, courseListProvider);
  }

  @Override
  public void injectMembers(CourseListFragment instance) {
    // The presenter is set first; by the end of this call all three fields the fragment reads in
    // initData are filled.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCourseAdapter(instance, courseAdapterProvider.get());
    injectCourseList(instance, courseListProvider.get());
  }

  public static void injectCourseAdapter(CourseListFragment instance, CourseAdapter courseAdapter) {
    instance.courseAdapter = courseAdapter;
  }

  public static void injectCourseList(CourseListFragment instance, List<Course> courseList) {
    // Assigns the list object the provider returns.
    instance.courseList = courseList;
  }
}
