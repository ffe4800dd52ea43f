package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.CaseArticle
import com.weibo.wbalk.mvp.ui.adapter.InternalDocumentListAdapter

import dagger.Module
import dagger.Provides

/**
 * The list starts empty; being scoped, the same instance goes to the adapter, the presenter and
 * the screen.
 */
@Module
class InternalDocumentListProvidesModule {

    @FragmentScope
    @Provides
    fun provideInternalDocumentList(): MutableList<CaseArticle> {
        return ArrayList()
    }

    @FragmentScope
    @Provides
    fun provideHotPointAdapter(list: MutableList<CaseArticle>): InternalDocumentListAdapter {
        return InternalDocumentListAdapter(R.layout.item_internal_document, list)
    }
}
