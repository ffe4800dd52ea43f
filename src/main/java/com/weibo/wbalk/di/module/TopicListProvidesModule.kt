/*
 * Supplies the topic list screen with a scoped, empty CaseTopic list and a TopicListAdapter, plus
 * the Model binding from TopicListModule.
 */
package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.CaseTopic
import com.weibo.wbalk.mvp.ui.adapter.TopicListAdapter

import dagger.Module
import dagger.Provides

import java.util.ArrayList

@Module(includes = [TopicListModule::class])
class TopicListProvidesModule {

    @ActivityScope
    @Provides
    //提供List<CaseTopic>给TopicListActivity
    fun provideTopicListList(): List<CaseTopic> {
        return ArrayList<CaseTopic>()
    }

    /**
     * Scoped, so one component returns the same adapter each time, holding the MutableList it was
     * built with.
     */
    @ActivityScope
    @Provides
    //提供TopicListAdapter给TopicListActivity
    fun provideTopicListAdapter(list: MutableList<CaseTopic>): TopicListAdapter {
        return TopicListAdapter(R.layout.item_topic, list)
    }
}
