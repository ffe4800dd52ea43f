/*
 * Supplies the note list screen with a scoped, initially empty ArrayList and an adapter built over
 * it, plus the Model binding from PlanetNoteListModule.
 */
package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.WeDreamNote
import com.weibo.wbalk.mvp.ui.adapter.PlanetNoteAdapter

import dagger.Module
import dagger.Provides

import java.util.ArrayList

@Module(includes = [PlanetNoteListModule::class])
class PlanetNoteListProvidesModule {

    @ActivityScope
    @Provides
    //提供List<WeDreamNote>给PlanetNoteListActivity
    fun providePlanetNoteList(): List<WeDreamNote> {
        return ArrayList<WeDreamNote>()
    }

    /**
     * Scoped, so one component builds this adapter once and hands out the same instance on every
     * later request.
     */
    @ActivityScope
    @Provides
    //提供PlanetNoteAdapter给PlanetNoteListActivity
    fun providePlanetNoteAdapter(list: List<WeDreamNote>): PlanetNoteAdapter {
        return PlanetNoteAdapter(R.layout.item_planet_note, list)
    }
}
