/*
 * Provides an empty lesson list and an adapter built on it, both scoped to the fragment component.
 */
package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.WeDreamLesson
import com.weibo.wbalk.mvp.ui.adapter.WeDreamLessonAdapter
import dagger.Module
import dagger.Provides

@Module(includes = [WeDreamLessonListModule::class])
class WeDreamLessonListProvidesModule {

    @FragmentScope
    @Provides
    fun provideWeDreamLessonList(): MutableList<WeDreamLesson> {
        return ArrayList()
    }

    @FragmentScope
    @Provides
    fun provideWeDreamLessonAdapter(list: MutableList<WeDreamLesson>): WeDreamLessonAdapter {
        return WeDreamLessonAdapter(R.layout.item_we_dream_lesson, list)
    }

}
