package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.FAQ
import com.weibo.wbalk.mvp.ui.adapter.FAQSearchAdapter

import dagger.Module
import dagger.Provides

/**
 * The list starts empty; being scoped, the same instance goes to the adapter, the presenter and
 * the screen.
 */
@Module
class FAQSearchProvidesModule {

    @ActivityScope
    @Provides
    fun provideFAQSearch(): MutableList<FAQ> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideHotPointAdapter(list: MutableList<FAQ>): FAQSearchAdapter {
        return FAQSearchAdapter(R.layout.item_faq_search, list)
    }
}
