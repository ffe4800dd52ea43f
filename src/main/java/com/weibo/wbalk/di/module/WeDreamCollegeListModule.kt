/*
 * Maps the contract's Model to WeDreamCollegeListModel, so Dagger builds that class wherever the
 * Model is requested.
 */
package com.weibo.wbalk.di.module

import com.weibo.wbalk.mvp.contract.WeDreamCollegeListContract
import com.weibo.wbalk.mvp.model.WeDreamCollegeListModel
import dagger.Binds
import dagger.Module

@Module
abstract class WeDreamCollegeListModule {
    @Binds
    abstract fun bindWeDreamCollegeListModel(model: WeDreamCollegeListModel): WeDreamCollegeListContract.Model
}
