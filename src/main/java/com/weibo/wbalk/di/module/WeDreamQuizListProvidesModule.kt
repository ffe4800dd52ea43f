/*
 * Provides an empty quiz list and an adapter built on it, both scoped to the fragment component.
 */
package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.WeDreamQuiz
import com.weibo.wbalk.mvp.ui.adapter.WeDreamQuizAdapter
import dagger.Module
import dagger.Provides

@Module(includes = [WeDreamQuizListModule::class])
class WeDreamQuizListProvidesModule {

    @FragmentScope
    @Provides
    fun provideWeDreamExamList(): MutableList<WeDreamQuiz> {
        return ArrayList()
    }

    @FragmentScope
    @Provides
    fun provideWeDreamQuizAdapter(list: MutableList<WeDreamQuiz>): WeDreamQuizAdapter {
        return WeDreamQuizAdapter(R.layout.item_we_dream_quiz, list)
    }

}
