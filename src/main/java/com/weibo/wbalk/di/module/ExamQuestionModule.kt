/*
 * Lets Dagger satisfy requests for ExamQuestionContract.Model with ExamQuestionModel, with no
 * provider method.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.ExamQuestionContract
import com.weibo.wbalk.mvp.model.ExamQuestionModel

import dagger.Binds
import dagger.Module

@Module
abstract class ExamQuestionModule {

    @Binds
    abstract fun bindExamQuestionModel(model: ExamQuestionModel): ExamQuestionContract.Model
}
