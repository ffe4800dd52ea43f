/*
 * Requests for FAQHomeContract.Model are answered with FAQHomeModel, which Dagger builds from its
 * own binding.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.FAQHomeContract
import com.weibo.wbalk.mvp.model.FAQHomeModel

import dagger.Binds
import dagger.Module

@Module
abstract class FAQHomeModule {

    @Binds
    abstract fun bindFAQHomeModel(model: FAQHomeModel): FAQHomeContract.Model
}
