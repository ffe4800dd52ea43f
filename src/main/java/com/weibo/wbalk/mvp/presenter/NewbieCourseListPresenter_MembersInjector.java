/*
 * Fills the three field-injected members of a NewbieCourseListPresenter that already exists: its
 * RxErrorHandler, its NewbieCourseAdapter and its list of WeDreamCourse. injectMembers draws one
 * value from each provider per call and passes it to the matching static setter.
 * NewbieCourseListPresenter_Factory calls those same setters right after construction. Calling
 * injectMembers twice replaces all three fields with whatever the providers return the second
 * time.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.WeDreamCourse;
import com.weibo.wbalk.mvp.ui.adapter.NewbieCourseAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewbieCourseListPresenter_MembersInjector implements MembersInjector<NewbieCourseListPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<NewbieCourseAdapter> courseAdapterProvider;

  private final Provider<List<WeDreamCourse>> courseListProvider;

  public NewbieCourseListPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<NewbieCourseAdapter> courseAdapterProvider,
      Provider<List<WeDreamCourse>> courseListProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.courseAdapterProvider = courseAdapterProvider;
    this.courseListProvider = courseListProvider;
  }

  public static MembersInjector<NewbieCourseListPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<NewbieCourseAdapter> courseAdapterProvider,
      Provider<List<WeDreamCourse>> courseListProvider) {
    return new NewbieCourseListPresenter_MembersInjector(
        mRxErrorHandlerProvider, courseAdapterProvider, courseListProvider);
  }

  @Override
  public void injectMembers(NewbieCourseListPresenter instance) {
    // The order is handler, adapter, then list. The setters only assign fields, so the order
    // matters only if a provider's get has side effects.
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectCourseAdapter(instance, courseAdapterProvider.get());
    injectCourseList(instance, courseListProvider.get());
  }

  public static void injectMRxErrorHandler(
      NewbieCourseListPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectCourseAdapter(
      NewbieCourseListPresenter instance, NewbieCourseAdapter courseAdapter) {
    // Direct assignment replaces any adapter the presenter held before; nothing here detaches or
    // copies the old one.
    instance.courseAdapter = courseAdapter;
  }

  public static void injectCourseList(
      NewbieCourseListPresenter instance, List<WeDreamCourse> courseList) {
    instance.courseList = courseList;
  }
}
