package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter

import dagger.Module
import dagger.Provides

/**
 * The list starts empty; being scoped, the same instance goes to the adapter, the presenter and
 * the screen.
 */
@Module
class MyDownloadCaseProvidesModule {

    @FragmentScope
    @Provides
    fun provideCaseList(): MutableList<CaseItemInfo> {
        return ArrayList()
    }

    @FragmentScope
    @Provides
    fun provideMyDownLoadCaseAdapter(list: MutableList<CaseItemInfo>): CaseAdapter {
        return CaseAdapter(list)
    }
}
