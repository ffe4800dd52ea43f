/*
 * Within a component that includes this module, code injecting FAQAskQuestionContract.Model
 * receives the FAQAskQuestionModel binding.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.FAQAskQuestionContract
import com.weibo.wbalk.mvp.model.FAQAskQuestionModel

import dagger.Binds
import dagger.Module

@Module
abstract class FAQAskQuestionModule {

    @Binds
    abstract fun bindFAQAskQuestionModel(model: FAQAskQuestionModel): FAQAskQuestionContract.Model
}
