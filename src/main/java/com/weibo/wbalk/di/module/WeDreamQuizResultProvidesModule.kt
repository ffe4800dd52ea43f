/*
 * Supplies the quiz result screen with two list-and-adapter pairs, one for related WeDreamLesson
 * items and one for AnswerSituation entries, and includes the quiz result Model binding. Each list
 * starts as an empty ArrayList. Because every provider is scoped, a component creates each object
 * once and returns it on later requests.
 */
package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.AnswerSituation
import com.weibo.wbalk.mvp.model.entity.WeDreamLesson
import com.weibo.wbalk.mvp.ui.adapter.ExamRelatedLessonAdapter
import com.weibo.wbalk.mvp.ui.adapter.QuizSituationAdapter

import dagger.Module
import dagger.Provides

import java.util.ArrayList

@Module(includes = [WeDreamQuizResultModule::class])
class WeDreamQuizResultProvidesModule {

    @ActivityScope
    @Provides
    //提供List<WeDreamLesson>给WeDreamQuizResultActivity
    fun provideLessonList(): List<WeDreamLesson> {
        return ArrayList<WeDreamLesson>()
    }

    /**
     * Built once per component from the item_exam_related_lesson layout id and the lesson list the
     * graph supplies.
     */
    @ActivityScope
    @Provides
    //提供ExamRelatedLessonAdapter给WeDreamQuizResultActivity
    fun provideExamRelatedLessonAdapter(list: List<WeDreamLesson>): ExamRelatedLessonAdapter {
        return ExamRelatedLessonAdapter(R.layout.item_exam_related_lesson, list)
    }

    @ActivityScope
    @Provides
    //提供List<AnswerSituation>给WeDreamQuizResultActivity
    fun provideExamSituationList(): List<AnswerSituation> {
        return ArrayList<AnswerSituation>()
    }

    /**
     * Built once per component from the item_quiz_situation layout id and the MutableList the
     * graph supplies.
     */
    @ActivityScope
    @Provides
    //提供QuizSituationAdapter给WeDreamQuizResultActivity
    fun provideExamSituationAdapter(list: MutableList<AnswerSituation>): QuizSituationAdapter {
        return QuizSituationAdapter(R.layout.item_quiz_situation, list)
    }
}
