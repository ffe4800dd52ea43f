package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.CommonData
import com.weibo.wbalk.mvp.ui.adapter.MyInformationEditAdapter

import dagger.Module
import dagger.Provides

/**
 * The list starts empty; being scoped, the same instance goes to the adapter, the presenter and
 * the screen.
 */
@Module
class MyInformationEditProvidesModule {

    @ActivityScope
    @Provides
    fun provideMyInformationEditList(): MutableList<CommonData> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideMyInformationEditAdapter(list: MutableList<CommonData>): MyInformationEditAdapter {
        return MyInformationEditAdapter(R.layout.item_my_information_edit, list)
    }
}
