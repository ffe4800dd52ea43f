package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.FragmentScope
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.WeDreamNote
import com.weibo.wbalk.mvp.ui.adapter.PlanetNoteAdapter

import dagger.Module
import dagger.Provides

/**
 * The list starts empty; being scoped, the same instance goes to the adapter, the presenter and
 * the screen.
 */
@Module
class PlanetMyLikeProvidesModule {

    @FragmentScope
    @Provides
    fun providePlanetMyLike(): MutableList<WeDreamNote> {
        return ArrayList()
    }

    @FragmentScope
    @Provides
    fun providePlanetNoteAdapter(list: MutableList<WeDreamNote>): PlanetNoteAdapter {
        return PlanetNoteAdapter(R.layout.item_planet_note, list)
    }
}
