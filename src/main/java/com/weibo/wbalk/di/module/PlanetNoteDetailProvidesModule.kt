/*
 * Gives the note detail screen a scoped RxPermissions built on its view's activity; the included
 * module adds the Model binding to the same graph.
 */
package com.weibo.wbalk.di.module

import androidx.fragment.app.FragmentActivity

import com.jess.arms.di.scope.ActivityScope
import com.tbruyelle.rxpermissions2.RxPermissions
import com.weibo.wbalk.mvp.contract.PlanetNoteDetailContract

import dagger.Module
import dagger.Provides

@Module(includes = [PlanetNoteDetailModule::class])
class PlanetNoteDetailProvidesModule {

    @ActivityScope
    @Provides
    //提供RxPermissions给PlanetNoteDetailActivity
    fun provideRxPermissions(view: PlanetNoteDetailContract.View): RxPermissions {
        // The cast throws if getActivity() returns null or an activity that is not a
        // FragmentActivity.
        return RxPermissions(view.getActivity() as FragmentActivity)
    }
}
