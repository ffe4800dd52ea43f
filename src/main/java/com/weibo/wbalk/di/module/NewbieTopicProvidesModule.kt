package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.mvp.model.entity.NewBieTask
import com.weibo.wbalk.mvp.ui.adapter.NewBieTaskAdapter

import dagger.Module
import dagger.Provides

/**
 * The list starts empty; being scoped, the same instance goes to the adapter, the presenter and
 * the screen.
 */
@Module
class NewbieTopicProvidesModule {

    @ActivityScope
    @Provides
    fun provideNewbieTaskList(): MutableList<NewBieTask> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideNewBieTaskAdapter(list: MutableList<NewBieTask>): NewBieTaskAdapter {
        return NewBieTaskAdapter(list)
    }
}
