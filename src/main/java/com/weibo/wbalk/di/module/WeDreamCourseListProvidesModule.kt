package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse
import com.weibo.wbalk.mvp.ui.adapter.WeDreamCourseAdapter

import dagger.Module
import dagger.Provides

import java.util.ArrayList

@Module(includes = [WeDreamCourseListModule::class])
class WeDreamCourseListProvidesModule {

    @ActivityScope
    @Provides
    //提供List<WeDreamCourse>给WeDreamCollegeListActivity
    fun provideWeDreamCourseList(): List<WeDreamCourse> {
        // One empty list per component. The adapter below receives this same instance.
        return ArrayList<WeDreamCourse>()
    }

    @ActivityScope
    @Provides
    //提供WeDreamCourseAdapter给WeDreamCollegeListActivity
    fun provideWeDreamCourseAdapter(list: List<WeDreamCourse>):
            WeDreamCourseAdapter {
        // The layout id is fixed here. The list argument is the scoped instance from
        // provideWeDreamCourseList.
        return WeDreamCourseAdapter(R.layout.item_we_dream_course, list)
    }
}
