package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.WeDreamPlanet
import com.weibo.wbalk.mvp.ui.adapter.PlanetAdapter

import dagger.Module
import dagger.Provides

/**
 * The list starts empty; being scoped, the same instance goes to the adapter, the presenter and
 * the screen.
 */
@Module
class PlanetListProvidesModule {

    @ActivityScope
    @Provides
    fun providePlanetList(): MutableList<WeDreamPlanet> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun providePlanetAdapter(list: MutableList<WeDreamPlanet>): PlanetAdapter {
        return PlanetAdapter(R.layout.item_planet, list)
    }
}
