/*
 * Tells the injector to use CourseDetailModel whenever CourseDetailContract.Model is required. No
 * other bindings are declared here.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.contract.CourseDetailContract;
import com.weibo.wbalk.mvp.model.CourseDetailModel;

import dagger.Binds;

@dagger.Module
public abstract class CourseDetailModule {

  @Binds
  abstract CourseDetailContract.Model bindCourseDetailModel(CourseDetailModel model);
}
