/*
 * Binds UserPointContract.Model to UserPointModel, which Dagger must be able to construct for the
 * user point graph.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.UserPointContract
import com.weibo.wbalk.mvp.model.UserPointModel

import dagger.Binds
import dagger.Module

@Module
//构建UserPointActivity的module
abstract class UserPointModule {

    @Binds
    abstract fun bindUserPointModel(model: UserPointModel): UserPointContract.Model
}
