package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse
import com.weibo.wbalk.mvp.ui.adapter.NewbieCourseAdapter

import dagger.Module
import dagger.Provides

/**
 * The list starts empty; being scoped, the same instance goes to the adapter, the presenter and
 * the screen.
 */
@Module
class NewbieCourseListProvidesModule {

    @ActivityScope
    @Provides
    fun provideNewbieCourseList(): MutableList<WeDreamCourse> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideNewbieCourseAdapter(list: MutableList<WeDreamCourse>): NewbieCourseAdapter {
        return NewbieCourseAdapter(R.layout.item_newbie_course, list)
    }
}
