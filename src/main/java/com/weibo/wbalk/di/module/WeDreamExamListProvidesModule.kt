/*
 * Supplies the exam list screen with a scoped, empty WeDreamExam list and a WeDreamExamAdapter,
 * plus the Model binding.
 */
package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.WeDreamExam
import com.weibo.wbalk.mvp.ui.adapter.WeDreamExamAdapter

import dagger.Module
import dagger.Provides

import java.util.ArrayList

@Module(includes = [WeDreamExamListModule::class])
class WeDreamExamListProvidesModule {

    @ActivityScope
    @Provides
    //提供List<WeDreamExam>给WeDreamExamActivity
    fun provideWeDreamExamList(): List<WeDreamExam> {
        return ArrayList<WeDreamExam>()
    }

    /**
     * Scoped, so the component builds this adapter once, with the item_we_dream_exam layout id and
     * the list the graph supplies.
     */
    @ActivityScope
    @Provides
    //提供WeDreamExamAdapter给WeDreamExamActivity
    fun provideWeDreamExamAdapter(list: List<WeDreamExam>): WeDreamExamAdapter {
        return WeDreamExamAdapter(R.layout.item_we_dream_exam, list)
    }
}
