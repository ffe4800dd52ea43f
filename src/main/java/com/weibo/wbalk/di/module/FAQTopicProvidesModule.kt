package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.FAQ
import com.weibo.wbalk.mvp.ui.adapter.FAQTopicAdapter

import dagger.Module
import dagger.Provides

/**
 * The list starts empty; being scoped, the same instance goes to the adapter, the presenter and
 * the screen.
 */
@Module
class FAQTopicProvidesModule {

    @ActivityScope
    @Provides
    fun provideFAQList(): MutableList<FAQ> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideFAQTopicAdapter(list: MutableList<FAQ>): FAQTopicAdapter {
        return FAQTopicAdapter(R.layout.item_faq_topic, list)
    }
}
