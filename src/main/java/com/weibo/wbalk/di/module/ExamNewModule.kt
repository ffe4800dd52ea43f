/*
 * Binds ExamNewContract.Model to ExamNewModel, so injecting the interface yields the concrete
 * model.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.ExamNewContract
import com.weibo.wbalk.mvp.model.ExamNewModel

import dagger.Binds
import dagger.Module

@Module
abstract class ExamNewModule {

    @Binds
    abstract fun bindExamNewModel(model: ExamNewModel): ExamNewContract.Model
}
