/*
 * Supplies the user point screen with a scoped, empty UserGoldLog list and a UserPointAdapter,
 * plus the Model binding from UserPointModule.
 */
package com.weibo.wbalk.di.module

import com.jess.arms.di.scope.ActivityScope
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.UserGoldLog
import com.weibo.wbalk.mvp.ui.adapter.UserPointAdapter

import dagger.Module
import dagger.Provides

import java.util.ArrayList

@Module(includes = [UserPointModule::class])
class UserPointProvidesModule {

    @ActivityScope
    @Provides
    //提供List<UserGoldLog>给UserPointActivity
    fun provideUserPointList(): List<UserGoldLog> {
        return ArrayList<UserGoldLog>()
    }

    /**
     * Scoped, so the component builds this adapter once and reuses it, along with the MutableList
     * it was given.
     */
    @ActivityScope
    @Provides
    //提供UserPointAdapter给UserPointActivity
    fun provideUserPointAdapter(list: MutableList<UserGoldLog>): UserPointAdapter {
        return UserPointAdapter(R.layout.item_user_point, list)
    }
}
