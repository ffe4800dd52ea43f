package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.CaseReference
import com.weibo.wbalk.mvp.ui.adapter.CaseReferenceAdapter

import dagger.Module
import dagger.Provides

/**
 * The list starts empty; being scoped, the same instance goes to the adapter, the presenter and
 * the screen.
 */
@Module
class MyFavoriteAndPraiseReferenceProvidesModule {

    @FragmentScope
    @Provides
    fun provideReferenceList(): MutableList<CaseReference> {
        return ArrayList()
    }

    @FragmentScope
    @Provides
    fun provideMyFavoriteAndPraiseReferenceAdapter(list: MutableList<CaseReference>): CaseReferenceAdapter {
        return CaseReferenceAdapter(R.layout.item_case_reference, list)
    }
}
