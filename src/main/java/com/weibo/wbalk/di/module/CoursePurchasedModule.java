/*
 * Configures the purchased-courses screen. CoursePurchasedModel backs the contract's Model, and an
 * activity-scoped empty list of Course feeds a CoursePurchasedAdapter that uses the
 * item_course_purchased row layout.
 */
package com.weibo.wbalk.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.contract.CoursePurchasedContract;
import com.weibo.wbalk.mvp.model.CoursePurchasedModel;
import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.ui.adapter.CoursePurchasedAdapter;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class CoursePurchasedModule {

  @Binds
  abstract CoursePurchasedContract.Model bindCoursePurchasedModel(CoursePurchasedModel model);

  @ActivityScope
  @Provides
  static List<Course> provideCoursePurchasedList() {
    return new ArrayList<>();
  }

  /**
   * Receives the activity-scoped list, so within one scope the adapter is built on the same list
   * object that is injected elsewhere.
   */
  @ActivityScope
  @Provides
  static CoursePurchasedAdapter provideCoursePurchasedAdapter(
      List<Course> list) {
    return new CoursePurchasedAdapter(R.layout.item_course_purchased, list);
  }
}
