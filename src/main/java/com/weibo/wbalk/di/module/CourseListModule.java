/*
 * Prepares the course list fragment. CourseListModel backs the contract's Model, an empty
 * fragment-scoped list of Course is made once, and the CourseAdapter is built over it with the
 * item_course row layout.
 */
package com.weibo.wbalk.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.contract.CourseListContract;
import com.weibo.wbalk.mvp.model.CourseListModel;
import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.ui.adapter.CourseAdapter;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class CourseListModule {

  @Binds
   abstract CourseListContract.Model bindCourseListModel(CourseListModel model);

  @FragmentScope
  @Provides
  static List<Course> provideCourseListList() {
    return new ArrayList<>();
  }

  @FragmentScope
  @Provides
  static CourseAdapter provideCourseListAdapter(List<Course> list) {
    return new CourseAdapter(R.layout.item_course, list);
  }
}
