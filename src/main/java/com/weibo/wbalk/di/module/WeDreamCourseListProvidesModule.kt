/*
 * Supplies two list-and-adapter pairs, one for courses and one for chapters, and includes the
 * course list Model binding. Each list starts as an empty ArrayList, and each of the four
 * providers is scoped. As a result, a component creates each object once and returns that same
 * object on every later request.
 */
package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.WeDreamChapter
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse
import com.weibo.wbalk.mvp.ui.adapter.WeDreamChapterAdapter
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
        return ArrayList<WeDreamCourse>()
    }

    /**
     * Built once per component from the item_we_dream_course layout id and the course list the
     * graph supplies.
     */
    @ActivityScope
    @Provides
    //提供WeDreamCourseAdapter给WeDreamCollegeListActivity
    fun provideWeDreamCourseAdapter(list: List<WeDreamCourse>):
            WeDreamCourseAdapter {
        return WeDreamCourseAdapter(R.layout.item_we_dream_course, list)
    }

    @ActivityScope
    @Provides
    //提供List<WeDreamChapter>给WeDreamCourseListFragment
    fun provideWeDreamChapterList(): List<WeDreamChapter> {
        return ArrayList<WeDreamChapter>()
    }

    /**
     * The cast to MutableList checks only java.util.List at runtime, so an ArrayList passes it.
     */
    @ActivityScope
    @Provides
    //提供WeDreamChapterAdapter给WeDreamCourseListFragment
    fun provideWeDreamChapterAdapter(list: List<WeDreamChapter>): WeDreamChapterAdapter {
        // The adapter fills the same scoped list that the fragment receives.
        return WeDreamChapterAdapter(R.layout.item_we_dream_chapter, list as MutableList<WeDreamChapter>)
    }
}
